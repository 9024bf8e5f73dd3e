/*
 * Wraps Paper's default book so values are written, read and deleted by string key; any exception
 * is printed and the call returns normally.
 */
package gt.com.cs.lepegue.global

import io.paperdb.Paper

const val PAPER_AUTH_MODEL = "PAPER_AUTH_MODEL"
const val PAPER_MY_INFO = "PAPER_MY_INFO"
const val PAPER_POOL_MODEL = "PAPER_POOL_MODEL"

fun paperWrite(key: String, value: Any) {
    try {
        Paper.book().write(key, value)
    } catch (err: Exception) {
        err.printStackTrace()
    }
}

fun <T> paperRead(key: String, defaultValue: T): T {
    var ret = defaultValue
    try {
        // A missing key or a stored null gives defaultValue; the cast is unchecked, so a stored
        // value of another type fails only where the caller uses it.
        ret = Paper.book().read(key, defaultValue) as T
        if (null == ret)
            ret = defaultValue
    } catch (err: Exception) {
        err.printStackTrace()
    }
    return ret
}

fun paperDelete(key: String) {
    try {
        Paper.book().delete(key)
    } catch (err: Exception) {
        err.printStackTrace()
    }
}
