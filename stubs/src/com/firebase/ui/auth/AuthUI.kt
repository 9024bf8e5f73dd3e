/*
 * Stand-in for FirebaseUI Auth, a sign-in service that cannot run here (firebase-auth is not
 * served): only the members DispatchActivity calls. The sign-in launch is answered by whoever plays
 * the account picker (a run or a test) with a result whose extras name the provider, uid, name and
 * photo; the contract turns it into the result and makes that identity FirebaseAuth's current user.
 */
package com.firebase.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserInfo

class AuthUI private constructor() {
    open class IdpConfig internal constructor(val providerId: String) {
        class GoogleBuilder {
            fun build() = IdpConfig("google.com")
        }

        class FacebookBuilder {
            fun build() = IdpConfig("facebook.com")
        }
    }

    inner class SignInIntentBuilder {
        private val intent = Intent(ACTION_SIGN_IN)

        fun setAvailableProviders(providers: List<IdpConfig>) = apply {
            intent.putExtra(EXTRA_PROVIDERS, providers.map { it.providerId }.toTypedArray())
        }

        /**
         * The flag is ignored here, unlike FirebaseUI, where it turns Smart Lock on or off.
         */
        fun setIsSmartLockEnabled(enabled: Boolean) = this

        fun build() = intent
    }

    fun createSignInIntentBuilder() = SignInIntentBuilder()

    companion object {
        const val ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN"
        const val EXTRA_PROVIDERS = "providers"
        const val EXTRA_PROVIDER = "provider"
        const val EXTRA_UID = "uid"
        const val EXTRA_NAME = "name"
        const val EXTRA_PHOTO = "photo"

        @JvmStatic
        fun getInstance() = AuthUI()
    }
}

class FirebaseUiException(message: String) : Exception(message)

class IdpResponse(val providerType: String?, val error: FirebaseUiException?)

class FirebaseAuthUIActivityResultContract : ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult>() {
    override fun createIntent(context: Context, input: Intent) = input

    override fun parseResult(resultCode: Int, intent: Intent?): FirebaseAuthUIAuthenticationResult {
        val provider = intent?.getStringExtra(AuthUI.EXTRA_PROVIDER)
        if (resultCode != Activity.RESULT_OK || provider == null) {
            // A cancel gives a response holding an error here, while FirebaseUI gives a null
            // response.
            return FirebaseAuthUIAuthenticationResult(resultCode, IdpResponse(null, FirebaseUiException("Inicio de sesión cancelado")))
        }
        val info = object : UserInfo {
            override val providerId: String = provider
            override val uid = intent.getStringExtra(AuthUI.EXTRA_UID) ?: ""
            override val displayName = intent.getStringExtra(AuthUI.EXTRA_NAME)
            override val photoUrl = intent.getStringExtra(AuthUI.EXTRA_PHOTO)?.let { Uri.parse(it) }
        }
        FirebaseAuth.getInstance().currentUser = FirebaseUser(listOf(info))
        return FirebaseAuthUIAuthenticationResult(resultCode, IdpResponse(provider, null))
    }
}
