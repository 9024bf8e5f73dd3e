/*
 * Lets the user pay for extra participant slots in their pool and then share the pool's code.
 * Tapping pay starts the billing flow and registers a purchase listener on the shared application
 * object. A successful purchase is reported to the server together with the current pool id from
 * gUserPoolInfo. The screen closes only once the server accepts that report.
 */
package gt.com.cs.lepegue.activities

import com.android.billingclient.api.Purchase

import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.apis.RetrofitClientInstance
import gt.com.cs.lepegue.databinding.ActivityAddParticipantBinding
import gt.com.cs.lepegue.global.TOASTY_ERROR
import gt.com.cs.lepegue.global.TOASTY_SUCCESS
import gt.com.cs.lepegue.global.gUserPoolInfo
import gt.com.cs.lepegue.global.hideProgressDialog
import gt.com.cs.lepegue.global.isNoInternet
import gt.com.cs.lepegue.global.shareCode
import gt.com.cs.lepegue.global.showProgressDialog
import gt.com.cs.lepegue.global.showResponseError
import gt.com.cs.lepegue.global.showToasty
import gt.com.cs.lepegue.models.PoolModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddParticipantActivity : BaseActivity<ActivityAddParticipantBinding>(
    ActivityAddParticipantBinding::inflate
) {
    override fun initView() {
        // Shows the pool's post-paid code, which shareCode can then send to others.
        mBinding.txtCode.text = gUserPoolInfo.quiniela.codigopostpago

        mBinding.btnPay.setOnClickListener {
            mApp.mBillingClient.launchBillingFlow(this, "cs.com.gt.lepegue.casillaprivada")

            // The listener lives on the shared application object, so each tap replaces any
            // listener registered earlier. A null purchase counts as a failure and shows the
            // billing message, or a fallback text when that message is empty.
            mApp.onPurchaseUpdated = { message, purchase ->
                if (purchase != null) {
                    setTransactionTask(purchase)
                } else {
                    showToasty(this, message.ifEmpty { "Unknown Error." }, TOASTY_ERROR)
                }
            }
        }

        mBinding.btnSendCode.setOnClickListener {
            shareCode(this)
        }
    }

    private fun setTransactionTask(purchase: Purchase) {
        // With no connection the purchase is not reported to the server, and no retry happens
        // here.
        if (isNoInternet(this)) return

        val params = HashMap<String, String>()
        params["id"] = gUserPoolInfo.quinielaid.toString()
        params["productidentifier"] = "cs.com.gt.lepegue.casillaprivada"
        // The quantity comes from the purchase itself, so a purchase of 2 units sends cantidad
        // "2".
        params["cantidad"] = purchase.quantity.toString()
        params["prepagado"] = "1"
        params["tipo"] = "IAP"

        showProgressDialog(this)
        // The order id goes as a separate argument alongside the form fields.
        val call = RetrofitClientInstance.getInstance()
            .setTransaction(purchase.orderId, params)

        call.enqueue(object : Callback<PoolModel> {
            override fun onResponse(call: Call<PoolModel>, response: Response<PoolModel>) {
                hideProgressDialog(this@AddParticipantActivity)
                // The request counts as a success only with both a 2xx status and a parsed body;
                // anything else goes to the shared response-error display.
                if (response.body() != null && response.isSuccessful) {
                    val model = response.body()!!
                    showToasty(this@AddParticipantActivity, model.mensaje, TOASTY_SUCCESS)
                    finish()
                } else {
                    showResponseError(this@AddParticipantActivity, response)
                }
            }

            override fun onFailure(call: Call<PoolModel>, t: Throwable) {
                hideProgressDialog(this@AddParticipantActivity)
                // On a network or parsing failure the throwable's message is shown, or the generic
                // server-error text when it has none.
                showToasty(
                    this@AddParticipantActivity,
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
