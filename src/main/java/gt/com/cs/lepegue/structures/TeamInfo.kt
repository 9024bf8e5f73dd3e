/*
 * Six read-only fields; all are non-null Strings except the Int equipoid.
 */
package gt.com.cs.lepegue.structures

class TeamInfo {
    val equipoid: Int = 0

    val nombre: String = ""

    val nombrecorto: String = ""

    val bandera: String = ""

    val created_at: String = ""

    val updated_at: String = ""
}
