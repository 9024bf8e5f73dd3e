/*
 * Signs the user in by email and password. loginTask validates both fields, posts them with a
 * device name, and on a successful reply stores the returned AuthModel under PAPER_AUTH_MODEL. It
 * then opens MainActivity with the stack cleared, so Back cannot return to this screen. The screen
 * also links to ForgotPasswordActivity and RegisterActivity.
 */
package gt.com.cs.lepegue.activities

import android.view.inputmethod.EditorInfo
import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.apis.RetrofitClientInstance
import gt.com.cs.lepegue.databinding.ActivityLoginBinding
import gt.com.cs.lepegue.global.PAPER_AUTH_MODEL
import gt.com.cs.lepegue.global.TOASTY_ERROR
import gt.com.cs.lepegue.global.TOASTY_SUCCESS
import gt.com.cs.lepegue.global.gotoActivity
import gt.com.cs.lepegue.global.gotoActivityClear
import gt.com.cs.lepegue.global.hideProgressDialog
import gt.com.cs.lepegue.global.isInvalidEmail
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

class LoginActivity : BaseActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate) {
    override fun initView() {
        // Pressing Done on the password field submits the form. Returning true consumes the
        // action, and false leaves other actions to default handling.
        mBinding.editPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                loginTask(); true
            } else {
                false
            }
        }
        mBinding.btnLogin.setOnClickListener { loginTask() }
        mBinding.txtForgotPassword.setOnClickListener { gotoActivity(this, ForgotPasswordActivity::class.java) }
        mBinding.txtRegister.setOnClickListener { gotoActivity(this, RegisterActivity::class.java) }
    }

    /**
     * Back just closes the activity. ForgotPasswordActivity reopens this screen when it exits.
     */
    override fun activityFinish() {
        finish()
    }

    private fun loginTask() {
        // With no connection, the method returns before reading any field.
        if (isNoInternet(this)) return
        val email = mBinding.editEmail.text.toString()
        when {
            // An empty email and one that isInvalidEmail rejects both get the same prompt, and the
            // password is not read until the email passes.
            email.isEmpty() || isInvalidEmail(email) -> mBinding.editEmail.showKeyboard(R.string.alert_input_valid_email)
            else -> {
                val password = mBinding.editPassword.text.toString()
                when {
                    password.isEmpty() -> mBinding.editPassword.showKeyboard(R.string.alert_input_password)
                    else -> {
                        val hashMap = HashMap<String, String>()
                        hashMap["email"] = email
                        hashMap["password"] = password
                        // The request body is a flat string map of email, password and the device
                        // name "Android".
                        hashMap["device_name"] = "Android"

                        // Both callbacks hide this dialog before doing anything else.
                        showProgressDialog(this)
                        RetrofitClientInstance.getInstance().loginEmail(hashMap).enqueue(object : Callback<AuthModel> {
                            override fun onResponse(call: Call<AuthModel>, response: Response<AuthModel>) {
                                hideProgressDialog(this@LoginActivity)
                                // The body is checked for null before isSuccessful, which guards
                                // the !! in paperWrite.
                                if (response.body() != null && response.isSuccessful) {
                                    paperWrite(PAPER_AUTH_MODEL, response.body()!!)
                                    showToasty(this@LoginActivity, R.string.alert_login_success, TOASTY_SUCCESS)
                                    gotoActivityClear(this@LoginActivity, MainActivity::class.java)
                                } else {
                                    // A failed status, or a success with no body, is passed to
                                    // showResponseError.
                                    showResponseError(this@LoginActivity, response)
                                }
                            }

                            override fun onFailure(call: Call<AuthModel>, t: Throwable) {
                                hideProgressDialog(this@LoginActivity)
                                // When the throwable carries no localized message, the generic
                                // server error string is shown.
                                showToasty(this@LoginActivity, t.localizedMessage ?: getString(R.string.unexpected_server_error), TOASTY_ERROR)
                            }
                        })
                    }
                }
            }
        }
    }
}
