/*
 * Holds RankingInfo entries alongside a user_id that defaults to zero.
 */
package gt.com.cs.lepegue.models

import gt.com.cs.lepegue.structures.RankingInfo

class RankingModel {
    val ranking: List<RankingInfo> = ArrayList()

    val user_id: Int = 0
}
