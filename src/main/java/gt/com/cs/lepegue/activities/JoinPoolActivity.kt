/*
 * Reads a pool code, sends it with the sponsor id to validateCode, and routes the user by the
 * returned PoolModel. initView fills the field from the shared gDeepCode and wires the button.
 * validateCodeTask stops on no connection or empty input, shows a progress dialog and enqueues the
 * call. Both callbacks hide the dialog before doing anything else.
 */
package gt.com.cs.lepegue.activities

import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.apis.RetrofitClientInstance
import gt.com.cs.lepegue.databinding.ActivityJoinPoolBinding
import gt.com.cs.lepegue.global.EXTRA_ID
import gt.com.cs.lepegue.global.EXTRA_PREPAID
import gt.com.cs.lepegue.global.TOASTY_ERROR
import gt.com.cs.lepegue.global.TOASTY_SUCCESS
import gt.com.cs.lepegue.global.gDeepCode
import gt.com.cs.lepegue.global.gotoActivity
import gt.com.cs.lepegue.global.hideProgressDialog
import gt.com.cs.lepegue.global.isNoInternet
import gt.com.cs.lepegue.global.showKeyboard
import gt.com.cs.lepegue.global.showProgressDialog
import gt.com.cs.lepegue.global.showResponseError
import gt.com.cs.lepegue.global.showToasty
import gt.com.cs.lepegue.models.PoolModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Joins a pool by its code. A pending deep-link code fills the field once; an entry that must be
 * paid goes on to PayActivity.
 */
class JoinPoolActivity : BaseActivity<ActivityJoinPoolBinding>(ActivityJoinPoolBinding::inflate) {
    override fun initView() {
        mBinding.editCode.setText(gDeepCode)
        // Cleared after use so a later visit to this screen starts empty instead of refilling the
        // same code.
        gDeepCode = ""

        mBinding.btnContinue.setOnClickListener {
            validateCodeTask()
        }
    }

    private fun validateCodeTask() {
        if (isNoInternet(this)) return

        val code = mBinding.editCode.text.toString()
        // Only an empty string is rejected; a code made of spaces is sent as typed.
        if (code.isEmpty()) {
            showKeyboard(mBinding.editCode, R.string.invalid_code)
            return
        }

        val params = HashMap<String, String>()
        params["codigo"] = code
        params["patrocinadorid"] = getString(R.string.sponsor_id)

        // Shown before enqueue; onResponse and onFailure each hide it, so every outcome closes the
        // dialog.
        showProgressDialog(this)
        RetrofitClientInstance.getInstance().validateCode(params).enqueue(object : Callback<PoolModel> {
            override fun onResponse(call: Call<PoolModel>, response: Response<PoolModel>) {
                hideProgressDialog(this@JoinPoolActivity)
                // A null body or a non-2xx status goes to showResponseError instead.
                if (response.body() != null && response.isSuccessful) {
                    val model = response.body()!!
                    // An id of 0 means a refusal with a message. patrocinadorgratis equal to the
                    // string "1" needs no payment: whatever is set on mApp.onPoolChanged runs
                    // (nothing if it is null) and the screen closes. Any other result opens
                    // PayActivity with the id and EXTRA_PREPAID false.
                    when {
                        model.id == 0 -> showToasty(this@JoinPoolActivity, model.mensaje, TOASTY_ERROR)
                        model.patrocinadorgratis == "1" -> {
                            showToasty(this@JoinPoolActivity, model.mensaje, TOASTY_SUCCESS)
                            mApp.onPoolChanged?.invoke()
                            finish()
                        }
                        else -> {
                            gotoActivity(this@JoinPoolActivity, PayActivity::class.java, EXTRA_ID to model.id, EXTRA_PREPAID to false)
                            finish()
                        }
                    }
                } else {
                    showResponseError(this@JoinPoolActivity, response)
                }
            }

            override fun onFailure(call: Call<PoolModel>, t: Throwable) {
                hideProgressDialog(this@JoinPoolActivity)
                // localizedMessage can be null, so the generic server-error string is used in that
                // case.
                showToasty(this@JoinPoolActivity, t.localizedMessage ?: getString(R.string.unexpected_server_error), TOASTY_ERROR)
            }
        })
    }

    override fun activityFinish() {
        finish()
    }
}
