/*
 * Three fields; only usado may be null, the others default empty.
 */
package gt.com.cs.lepegue.structures

class CodeInfo {
    val codigo: String = ""

    val usado: String? = null

    val usuario: String = ""
}
