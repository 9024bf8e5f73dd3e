/*
 * Wraps a UserInfo with puntos, rank and a separate user_id.
 */
package gt.com.cs.lepegue.structures

class RankingInfo {
    val usuario: UserInfo = UserInfo()

    val puntos: Int = 0

    val rank: Int = 0

    val user_id: Int = 0

}
