/*
 * Creates an account from a name, email and password, sent either by the register button or by the
 * keyboard's Done action on the confirm field. The inputs are checked in order, and the first bad
 * one gets focus with a message. Valid input is posted with a fixed device name and the sponsor id
 * from resources. A successful reply with a body is cached as the AuthModel before moving on to
 * MainActivity through gotoActivityClear.
 */
package gt.com.cs.lepegue.activities

import android.view.inputmethod.EditorInfo
import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.apis.RetrofitClientInstance
import gt.com.cs.lepegue.databinding.ActivityRegisterBinding
import gt.com.cs.lepegue.global.PAPER_AUTH_MODEL
import gt.com.cs.lepegue.global.TOASTY_ERROR
import gt.com.cs.lepegue.global.TOASTY_SUCCESS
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

class RegisterActivity : BaseActivity<ActivityRegisterBinding>(ActivityRegisterBinding::inflate) {

    override fun initView() {
        // Pressing Done on the confirm field submits like the button does.
        mBinding.editConfirmPassword.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_DONE) { registerTask(); true } else false
        }

        mBinding.btnRegister.setOnClickListener { registerTask() }
    }

    override fun activityFinish() {
        finish()
    }

    private fun registerTask() {
        if (isNoInternet(this)) return

        val name = mBinding.editName.text.toString()
        if (name.isEmpty()) {
            showKeyboard(mBinding.editName, R.string.alert_input_name)
            return
        }

        val email = mBinding.editEmail.text.toString()
        // An empty email is rejected before isInvalidEmail is consulted.
        if (email.isEmpty() || isInvalidEmail(email)){
            showKeyboard(mBinding.editEmail, R.string.alert_input_valid_email)
            return
        }

        val password = mBinding.editPassword.text.toString()
        if (password.isEmpty()) {
            showKeyboard(mBinding.editPassword, R.string.alert_input_password)
            return
        }

        val pswdConfirm = mBinding.editConfirmPassword.text.toString()
        // Only equality is checked here, since an empty password has already failed above, so a
        // match means the confirmation is not empty either.
        if (password != pswdConfirm) {
            showKeyboard(mBinding.editConfirmPassword, R.string.alert_password_does_not_match)
            return
        }

        val params: MutableMap<String, String> = HashMap()
        params["name"] = name
        params["email"] = email
        params["password"] = password
        params["password_confirmation"] = pswdConfirm
        // device_name is always "Android", and patrocinadorid comes from the sponsor_id string
        // resource.
        params["device_name"] = "Android"
        params["patrocinadorid"] = getString(R.string.sponsor_id)

        showProgressDialog(this)
        RetrofitClientInstance.getInstance().register(params).enqueue(object: Callback<AuthModel> {
            override fun onResponse(call: Call<AuthModel>, response: Response<AuthModel>) {
                hideProgressDialog(this@RegisterActivity)
                // Both a successful status and a non-null body are required, which is why the body
                // can be unwrapped with !! on the next line.
                if (response.body() != null && response.isSuccessful) {
                    paperWrite(PAPER_AUTH_MODEL, response.body()!!)
                    showToasty(this@RegisterActivity, R.string.alert_register_success, TOASTY_SUCCESS)
                    gotoActivityClear(this@RegisterActivity, MainActivity::class.java)
                } else
                    showResponseError(this@RegisterActivity, response)
            }

            override fun onFailure(call: Call<AuthModel>, t: Throwable) {
                hideProgressDialog(this@RegisterActivity)
                // On failure the dialog is closed, and the exception's localized message, or the
                // generic server error text, is shown as an error toast.
                showToasty(this@RegisterActivity, t.localizedMessage ?: getString(R.string.unexpected_server_error), TOASTY_ERROR)
            }
        })
    }
}
