/*
 * Shared constants and mutable globals; shareCode reads gUserPoolInfo for its invite.
 */
package gt.com.cs.lepegue.global

import gt.com.cs.lepegue.structures.UserPoolInfo

const val API_URL = "https://pool-app.example/"

val PUBLIC_ARRAY = arrayOf(1,3)
val PRIVATE_ARRAY = arrayOf(2,4)

var gDeepCode = ""
var gUserPoolInfo = UserPoolInfo()
