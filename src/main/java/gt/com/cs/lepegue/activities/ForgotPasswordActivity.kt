/*
 * Runs a two-step password reset on one screen: sendCodeTask asks the server to send a code to the
 * typed email, and resetPasswordTask submits that code with a new password. Both steps are layouts
 * in the same activity. initView shows only the send-code layout, and a reply of exactly "ok"
 * swaps to the reset layout. editEmail is read again by resetPasswordTask, so the reset request
 * carries whatever that field still holds. A successful reset stores the returned AuthModel and
 * opens MainActivity with the back stack cleared.
 */
package gt.com.cs.lepegue.activities

import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.apis.RetrofitClientInstance
import gt.com.cs.lepegue.databinding.ActivityForgotPasswordBinding
import gt.com.cs.lepegue.global.PAPER_AUTH_MODEL
import gt.com.cs.lepegue.global.TOASTY_ERROR
import gt.com.cs.lepegue.global.TOASTY_SUCCESS
import gt.com.cs.lepegue.global.gotoActivity
import gt.com.cs.lepegue.global.gotoActivityClear
import gt.com.cs.lepegue.global.hideProgressDialog
import gt.com.cs.lepegue.global.isNoInternet
import gt.com.cs.lepegue.global.paperWrite
import gt.com.cs.lepegue.global.showKeyboard
import gt.com.cs.lepegue.global.showProgressDialog
import gt.com.cs.lepegue.global.showResponseError
import gt.com.cs.lepegue.global.showToasty
import gt.com.cs.lepegue.models.AuthModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordActivity : BaseActivity<ActivityForgotPasswordBinding>(ActivityForgotPasswordBinding::inflate) {
    /**
     * The reset layout starts hidden, so the code and password fields can only be reached after
     * sendCodeTask gets an "ok" reply.
     */
    override fun initView() {
        mBinding.layoutSendCode.visibility = View.VISIBLE
        mBinding.layoutResetPassword.visibility = View.GONE
        // Returning true consumes the keyboard's Done action after submitting; any other action
        // returns false so the default handling still runs.
        mBinding.editEmail.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendCodeTask(); true
            } else {
                false
            }
        }
        mBinding.editConfirmPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                resetPasswordTask(); true
            } else {
                false
            }
        }
        mBinding.btnSendCode.setOnClickListener { sendCodeTask() }
        mBinding.btnResetPassword.setOnClickListener { resetPasswordTask() }
    }

    /**
     * Back from this screen reopens LoginActivity instead of only closing.
     */
    override fun activityFinish() {
        finish()
        gotoActivity(this, LoginActivity::class.java)
    }

    private fun sendCodeTask() {
        // With no connection, nothing is validated or sent; any message comes from isNoInternet
        // itself.
        if (isNoInternet(this)) return
        val email = mBinding.editEmail.text.toString()
        when {
            email.isEmpty() -> mBinding.editEmail.showKeyboard(R.string.email_required)
            // Matching uses the trimmed text. An address with no dot after the @, such as a@b,
            // fails and gets both a toast and a field error.
            !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> {
                showToasty(this, R.string.email_is_incorrect, TOASTY_ERROR)
                mBinding.editEmail.showKeyboard(R.string.email_is_incorrect)
            }
            else -> {
                // The progress dialog is hidden in both onResponse and onFailure, so every outcome
                // of the request closes it.
                showProgressDialog(this)
                RetrofitClientInstance.getInstance().sendCode(email).enqueue(object : Callback<String> {
                    override fun onResponse(call: Call<String>, response: Response<String>) {
                        hideProgressDialog(this@ForgotPasswordActivity)
                        // Only a successful status whose body is exactly "ok" advances. A 200
                        // reply with any other body falls through to showResponseError.
                        if (response.isSuccessful && response.body() == "ok") {
                            mBinding.layoutSendCode.visibility = View.GONE
                            mBinding.layoutResetPassword.visibility = View.VISIBLE
                        } else {
                            showResponseError(this@ForgotPasswordActivity, response)
                        }
                    }

                    override fun onFailure(call: Call<String>, t: Throwable) {
                        hideProgressDialog(this@ForgotPasswordActivity)
                        // localizedMessage can be null, so the generic server error string is the
                        // fallback.
                        showToasty(this@ForgotPasswordActivity, t.localizedMessage ?: getString(R.string.unexpected_server_error), TOASTY_ERROR)
                    }
                })
            }
        }
    }

    /**
     * Fields are checked in order (code, password, confirmation), and the first one that fails
     * gets focus and its message. The request goes out only when all pass.
     */
    private fun resetPasswordTask() {
        if (isNoInternet(this)) return
        val email = mBinding.editEmail.text.toString()
        val code = mBinding.editCode.text.toString()
        when {
            code.isEmpty() -> mBinding.editCode.showKeyboard(R.string.required)
            else -> {
                val password = mBinding.editPassword.text.toString()
                when {
                    password.isEmpty() -> mBinding.editPassword.showKeyboard(R.string.required)
                    else -> {
                        val confirmPassword = mBinding.editConfirmPassword.text.toString()
                        when {
                            confirmPassword.isEmpty() -> mBinding.editConfirmPassword.showKeyboard(R.string.required)
                            // Both values must match exactly, so "abc1" against "abc2" stops here
                            // with the mismatch message.
                            password != confirmPassword -> mBinding.editConfirmPassword.showKeyboard(R.string.confirm_password_does_not_match)
                            else -> {
                                val hashMap = HashMap<String, String>()
                                hashMap["email"] = email
                                // The reset code is sent under the key "pass", while the new
                                // password goes under "password".
                                hashMap["pass"] = code
                                hashMap["password"] = password
                                hashMap["password_confirmation"] = confirmPassword
                                hashMap["device_name"] = "Android"

                                showProgressDialog(this)
                                RetrofitClientInstance.getInstance().resetPassword(hashMap).enqueue(object : Callback<AuthModel> {
                                    override fun onResponse(call: Call<AuthModel>, response: Response<AuthModel>) {
                                        hideProgressDialog(this@ForgotPasswordActivity)
                                        // The non-null check on the body comes first, so the !! on
                                        // the next line cannot throw.
                                        if (response.isSuccessful && response.body() != null) {
                                            // Saving the auth model before navigating means
                                            // MainActivity starts with the new session already
                                            // stored.
                                            paperWrite(PAPER_AUTH_MODEL, response.body()!!)
                                            showToasty(this@ForgotPasswordActivity, R.string.alert_login_success, TOASTY_SUCCESS)
                                            gotoActivityClear(this@ForgotPasswordActivity, MainActivity::class.java)
                                        } else {
                                            showResponseError(this@ForgotPasswordActivity, response)
                                        }
                                    }

                                    override fun onFailure(call: Call<AuthModel>, t: Throwable) {
                                        hideProgressDialog(this@ForgotPasswordActivity)
                                        showToasty(this@ForgotPasswordActivity, t.localizedMessage ?: getString(R.string.unexpected_server_error), TOASTY_ERROR)
                                    }
                                })
                            }
                        }
                    }
                }
            }
        }
    }
}
