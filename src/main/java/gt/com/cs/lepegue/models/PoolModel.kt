/*
 * Groups an Int id, three strings and nested UserPoolInfo lists.
 */
package gt.com.cs.lepegue.models

import gt.com.cs.lepegue.structures.UserPoolInfo

class PoolModel {
    val id: Int = 0

    val codigo: String = ""

    val patrocinadorid: String = ""

    val mensaje: String = ""

    val quinielas: List<List<UserPoolInfo>> = ArrayList()

    /**
     * Only nullable field here, so readers must handle null.
     */
    val patrocinadorgratis: String? = null

}
