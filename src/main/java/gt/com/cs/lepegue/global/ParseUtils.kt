/*
 * Small helpers for turning a JSON intent extra into an object with Gson, reading a string
 * resource as HTML, stripping spaces and newlines, and checking an email address against the
 * platform pattern.
 */
package gt.com.cs.lepegue.global

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Patterns

import com.google.gson.Gson

const val EXTRA_ID = "EXTRA_ID"
const val EXTRA_JSON = "EXTRA_JSON"
const val EXTRA_PREPAID = "EXTRA_PREPAID"

inline fun <T> Intent?.parseJsonObject(tClass: Class<T>) = parseJsonObject(this?.getStringExtra(EXTRA_JSON), tClass)

/**
 * Returns null for a null or empty string. It also returns null, after printing the stack trace,
 * for any JSON that Gson rejects.
 */
fun <T> parseJsonObject(json: String?, tClass: Class<T>): T? {
    return if (!json.isNullOrEmpty())
        try {
            Gson().fromJson(json, tClass)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    else null
}

fun Context.parseHtmlString(resId: Int): Spanned = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
    Html.fromHtml(getString(resId))
else
    Html.fromHtml(getString(resId), Html.FROM_HTML_MODE_LEGACY)


/**
 * Removes only plain spaces and line feeds, so tabs and other whitespace stay.
 */
fun String.myTrim() = replace(" ", "").replace("\n", "")

@Suppress("NOTHING_TO_INLINE")
inline fun isInvalidEmail(value: String) = !Patterns.EMAIL_ADDRESS.matcher(value).matches()
