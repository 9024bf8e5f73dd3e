/*
 * Creates a new pool from a user-entered name and the build's sponsor id, and posts it to the
 * server. The server replies with a PoolModel whose id tells success apart from rejection, and its
 * message is shown either way. On success the screen fires the application's onPoolChanged
 * callback, so a listening screen can react, and then closes itself.
 */
package gt.com.cs.lepegue.activities

import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.apis.RetrofitClientInstance
import gt.com.cs.lepegue.databinding.ActivityAddPoolBinding
import gt.com.cs.lepegue.global.TOASTY_ERROR
import gt.com.cs.lepegue.global.TOASTY_SUCCESS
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

class AddPoolActivity : BaseActivity<ActivityAddPoolBinding>(
    ActivityAddPoolBinding::inflate
) {
    override fun initView() {
        mBinding.btnSave.setOnClickListener {
            addPoolTask()
        }
    }

    private fun addPoolTask() {
        // The checks run in order: connectivity first, then the name. A whitespace-only name
        // passes, because only emptiness is tested.
        if (isNoInternet(this)) return

        val name = mBinding.editName.text.toString()
        if (name.isEmpty()) {
            showKeyboard(mBinding.editName, R.string.alert_input_name)
            return
        }

        val params = HashMap<String, String>()
        params["nombre"] = name
        // The sponsor id comes from a string resource, so every pool created by this build carries
        // the same sponsor.
        params["patrocinadorid"] = getString(R.string.sponsor_id)

        showProgressDialog(this)
        val call = RetrofitClientInstance.getInstance().addPool(params)
        call.enqueue(object : Callback<PoolModel> {
            override fun onResponse(call: Call<PoolModel>, response: Response<PoolModel>) {
                hideProgressDialog(this@AddPoolActivity)
                // A 2xx status with a body is not enough on its own; the id check below decides
                // the outcome.
                if (response.body() != null && response.isSuccessful) {
                    val model = response.body()!!
                    // An id of 0 means the server rejected the pool
                    if (model.id == 0) {
                        showToasty(this@AddPoolActivity, model.mensaje, TOASTY_ERROR)
                    } else {
                        showToasty(this@AddPoolActivity, model.mensaje, TOASTY_SUCCESS)
                        // The callback fires before finish(), so the listening screen learns of
                        // the new pool while this one is still open. With no listener registered,
                        // nothing happens.
                        mApp.onPoolChanged?.invoke()
                        finish()
                    }
                } else {
                    showResponseError(this@AddPoolActivity, response)
                }
            }

            override fun onFailure(call: Call<PoolModel>, t: Throwable) {
                hideProgressDialog(this@AddPoolActivity)
                // On a failure the throwable's message is shown, or the generic server-error text
                // when it has none.
                showToasty(
                    this@AddPoolActivity,
                    t.localizedMessage
                        ?: getString(R.string.unexpected_server_error), TOASTY_ERROR
                )
            }
        })
    }

    override fun activityFinish() {
        finish()
    }
}
