/* Stand-in for FirebaseUI's sign-in result (see stubs/src/com/firebase/ui/auth/AuthUI.kt). */
package com.firebase.ui.auth.data.model

import com.firebase.ui.auth.IdpResponse

class FirebaseAuthUIAuthenticationResult(val resultCode: Int, val idpResponse: IdpResponse?)
