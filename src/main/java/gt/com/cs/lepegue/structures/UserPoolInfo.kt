/*
 * Holds ids, names and casillas, with a full PoolInfo embedded as quiniela.
 */
package gt.com.cs.lepegue.structures

class UserPoolInfo {
    val usuarioquinielaid: Int = 0

    val quinielaid: Int = 0

    val usuarionombre: String = ""

    val nombre: String = ""

    val casillas: Int = 0

    val quiniela: PoolInfo = PoolInfo()
}
