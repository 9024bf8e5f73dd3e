/*
 * Mixes read-only and var fields: id and image are fixed, the rest reassignable.
 */
package gt.com.cs.lepegue.structures

class UserInfo {
    val id: Int = 0

    var name: String = ""

    var email: String = ""

    val image: String? = null

    var celular: String? = null

    var country_code: String? = null

    var dpi: String? = null
}
