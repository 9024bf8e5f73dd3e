/*
 * Groups four read-only String fields; none is nullable, so each starts empty.
 */
package gt.com.cs.lepegue.models

class AuthModel {
    val nombre: String = ""

    val token: String = ""

    val id: String = ""

    val celular: String = ""
}
