/*
 * Runs the app's entry screen. An intro pager plays over a looping background video, then gives
 * way to a login panel. That panel offers Facebook or Google sign-in through FirebaseUI, or a
 * separate email login screen. A successful social sign-in is matched to the Firebase user's
 * provider entry, and authSocialTask posts that entry's profile fields to the backend. A good
 * AuthModel reply is stored under PAPER_AUTH_MODEL and the app jumps to MainActivity with the back
 * stack cleared; initView also makes that jump at once when a stored AuthModel already has a
 * non-empty token.
 */
package gt.com.cs.lepegue.activities

import android.Manifest
import android.app.Activity
import android.net.Uri
import androidx.core.view.isGone
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserInfo
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.adapters.DispatchAdapter
import gt.com.cs.lepegue.apis.RetrofitClientInstance
import gt.com.cs.lepegue.databinding.ActivityDispatchBinding
import gt.com.cs.lepegue.global.PAPER_AUTH_MODEL
import gt.com.cs.lepegue.global.TOASTY_ERROR
import gt.com.cs.lepegue.global.TOASTY_SUCCESS
import gt.com.cs.lepegue.global.gotoActivity
import gt.com.cs.lepegue.global.gotoActivityClear
import gt.com.cs.lepegue.global.hideProgressDialog
import gt.com.cs.lepegue.global.isNoInternet
import gt.com.cs.lepegue.global.paperRead
import gt.com.cs.lepegue.global.paperWrite
import gt.com.cs.lepegue.global.showProgressDialog
import gt.com.cs.lepegue.global.showResponseError
import gt.com.cs.lepegue.global.showToasty
import gt.com.cs.lepegue.models.AuthModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DispatchActivity: BaseActivity<ActivityDispatchBinding>({ActivityDispatchBinding.inflate(it)}){

    //firebase UI
    private val mAuthUILauncher = registerForActivityResult(FirebaseAuthUIActivityResultContract()){res ->
        this.onSignInResult(res)
    }

    // stopPlayback runs before super so the video is stopped while the binding is still in use.
    override fun onDestroy() {
        mBinding.videoView.stopPlayback()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the looping video each time the screen returns to the foreground, by setting
        // the URI again and calling start.
        playVideo()
    }

    override fun initView() {
        // The intro pager shows first and the login panel stays hidden until the adapter's
        // callback swaps them.
        mBinding.layoutIntro.isGone = false
        mBinding.layoutLogin.isGone = true
        mBinding.txtVersion.text = "v4.0.13-pradera"

        // A limit of 3 keeps up to three pages on each side of the current one built, so swiping
        // through the intro does not rebuild them.
        mBinding.viewPager2.offscreenPageLimit = 3
        // DispatchAdapter is handed a lambda to call when the intro is finished; it hides the
        // pager layout and reveals the login options.
        mBinding.viewPager2.adapter = DispatchAdapter {
            mBinding.layoutIntro.isGone = true
            mBinding.layoutLogin.isGone = false
        }
        mBinding.dotsIndicator.attachTo(mBinding.viewPager2)

        // The Facebook card passes true, while the Google card relies on the default false to pick
        // Google.
        mBinding.cardFacebook.setOnClickListener{
            openAuthUI(true)
        }

        mBinding.cardGoogle.setOnClickListener {
            openAuthUI()
        }

        mBinding.txtLoginWithEmail.setOnClickListener {
            gotoActivity(LoginActivity::class.java)
        }

        checkPermission()
        playVideo()

        // A stored AuthModel with a non-empty token is treated as an existing session; AuthModel()
        // is the fallback value passed to paperRead when nothing is stored.
        if ( paperRead(PAPER_AUTH_MODEL, AuthModel()).token.isNotEmpty() ){
            gotoActivityClear(MainActivity::class.java)
        }

    }

    override fun activityFinish() {
        finish()
    }

    // Asks for three permissions through Dexter; only a permanent denial of any of them produces
    // an error toast, and every other outcome is silent.
    private fun checkPermission() {
        Dexter.withContext(this)
            .withPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.VIBRATE)
            .withListener(object: MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if ( report != null && report.isAnyPermissionPermanentlyDenied ){
                        showToasty(R.string.alert_not_allowed_all_permissions, TOASTY_ERROR)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing the token lets the system prompt appear without a custom
                    // rationale first.
                    token?.continuePermissionRequest()
                }
            })
            .onSameThread()
            .check()
    }

    private fun playVideo(){
        // Looping is set in the prepared callback because the MediaPlayer is only handed over once
        // the video is prepared.
        mBinding.videoView.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.isLooping = true
        }
        mBinding.videoView.setVideoURI(Uri.parse("android.resource://" + packageName + "/raw/intro"))
        mBinding.videoView.start()
    }

    //firebase UI
    private fun openAuthUI( isFacebook: Boolean = false ){
        // Only one provider is given to FirebaseUI, so it goes straight to that provider's sign-in
        // instead of offering a choice.
        val provider: AuthUI.IdpConfig =
            when {
                isFacebook -> {
                    AuthUI.IdpConfig.FacebookBuilder().build()
                }
                else -> AuthUI.IdpConfig.GoogleBuilder().build()
            }
        val signInIntent = AuthUI.getInstance()
            .createSignInIntentBuilder()
            .setAvailableProviders(listOf(provider))
            .setIsSmartLockEnabled(false)
            .build()

        mAuthUILauncher.launch(signInIntent)
    }

    private fun onSignInResult( result: FirebaseAuthUIAuthenticationResult){
        val response = result.idpResponse
        if (result.resultCode == Activity.RESULT_OK){
            //successfully sign in
            val user = FirebaseAuth.getInstance().currentUser ?: return
            // providerData holds each identity linked to the user. The entry whose providerId
            // equals the response's providerType, such as "google.com", is the one just used, and
            // only the first match is sent. A null response matches nothing, so nothing is sent.
            for ( provider in user.providerData){
                if (provider.providerId == response?.providerType ){
                    authSocialTask(provider)
                    break
                }
            }

        }else{
            //sign in fail
            val error = response?.error?.localizedMessage ?: getString(gt.com.cs.lepegue.pradera.R.string.fui_error_unknown)
            // When the response or its error is missing, for instance when the user backs out,
            // FirebaseUI's unknown-error string is shown instead.
            showToasty(error, TOASTY_ERROR)

        }
    }

    private fun authSocialTask(userInfo: UserInfo){
        // Stops before building any request when isNoInternet reports no connection.
        if (isNoInternet()) return // no network
        // Maps Firebase provider ids to the backend's type names; any other provider gives an
        // empty type, which ends the flow with a toast.
        val type = when(userInfo.providerId){
            "facebook.com"-> "facebook"
            "google.com" -> "google"
            else -> ""
        }
        if ( type.isEmpty() ){
            showToasty(R.string.alert_unable_to_get_provider, TOASTY_ERROR)
            return
        }
        // A null display name or photo is sent as an empty string, so every key is always present.
        val data : HashMap<String,String> = HashMap()
        data["id"] = userInfo.uid
        data["name"] = userInfo.displayName ?: ""
        data["image"] = userInfo.photoUrl?.toString() ?: ""
        data["type"] = type
        data["device_name"] = "Android"
        data["patrocinadorid"] = getString(R.string.sponsor_id)
        // The dialog is hidden in both callbacks, so it comes down however the call ends.
        showProgressDialog()
        RetrofitClientInstance.getInstance().authSocial(data).enqueue(object : Callback<AuthModel> {
            override fun onResponse( call: Call<AuthModel>, response: Response<AuthModel> ) {
                hideProgressDialog()
                // Only a successful response with a body is saved. Once saved, the next start of
                // this screen finds the token in initView and skips ahead.
                if (response.body() != null && response.isSuccessful){
                    paperWrite(PAPER_AUTH_MODEL, response.body()!!)
                    showToasty(R.string.alert_login_success, TOASTY_SUCCESS)
                    gotoActivityClear(MainActivity::class.java)
                }else{
                    showResponseError(response)
                }
            }
            // Network or conversion failures arrive here; the throwable's message is shown, or a
            // generic server error string when it has none.
            override fun onFailure( call: Call<AuthModel>, t: Throwable ) {
                hideProgressDialog()
                showToasty(t.localizedMessage ?: getString(R.string.unexpected_server_error), TOASTY_ERROR)
            }
        })
    }
}
