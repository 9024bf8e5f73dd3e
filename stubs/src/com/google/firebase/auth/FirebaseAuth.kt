/*
 * Stand-in for Firebase Auth (a sign-in service, not served here): holds the identity that the
 * sign-in stand-in (stubs/src/com/firebase/ui/auth/AuthUI.kt) signed in.
 */
package com.google.firebase.auth

import android.net.Uri

interface UserInfo {
    val providerId: String
    val uid: String
    val displayName: String?
    val photoUrl: Uri?
}

class FirebaseUser(val providerData: List<UserInfo>)

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        /**
         * Firebase offers no setter for this; here the sign-in contract sets it.
         */
        internal set

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}
