/*
 * Buys the fixed product through the app's billing client and reports each purchase to the server.
 * initView reads the unit price and the EXTRA_PREPAID flag, shows a 1 to 100 quantity picker only
 * for prepaid, and keeps the displayed total in step with it. The pay button starts the billing
 * flow, and the result returns through mApp.onPurchaseUpdated; a purchase goes to
 * setTransactionTask. On server success, that task shows the message, invokes onPoolChanged so
 * MainActivity refetches, and finishes; onDestroy clears the purchase callback.
 */
package gt.com.cs.lepegue.activities

import android.view.View
import com.android.billingclient.api.Purchase
import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.apis.RetrofitClientInstance
import gt.com.cs.lepegue.databinding.ActivityPayBinding
import gt.com.cs.lepegue.global.TOASTY_ERROR
import gt.com.cs.lepegue.global.TOASTY_SUCCESS
import gt.com.cs.lepegue.global.gUserPoolInfo
import gt.com.cs.lepegue.global.hideProgressDialog
import gt.com.cs.lepegue.global.isNoInternet
import gt.com.cs.lepegue.global.showProgressDialog
import gt.com.cs.lepegue.global.showResponseError
import gt.com.cs.lepegue.global.showToasty
import gt.com.cs.lepegue.models.PoolModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class PayActivity :
    BaseActivity<ActivityPayBinding>({ActivityPayBinding.inflate(it)}) {

    // Unit price, read once from the billing client in initView.
    private var mPrice: Float = 0f
    // Example: a price of 2.5 with the picker at 4 gives 10.0, shown as "$10.00"; it is only
    // displayed, not sent.
    private var mTotalPrice: Float = 0f
    // Decides whether the picker shows and which id the transaction reports.
    private var mPrePaid = false

    override fun onDestroy() {
        mApp.onPurchaseUpdated = null
        super.onDestroy()
    }

    override fun initView() {
        mPrice = mApp.mBillingClient.price
        mPrePaid = intent.getBooleanExtra("EXTRA_PREPAID", false)

        mBinding.numberPicker.visibility = if (mPrePaid) View.VISIBLE else View.GONE
        mBinding.txtNotPrepaid.visibility = if (mPrePaid) View.GONE else View.VISIBLE

        mBinding.numberPicker.minValue = 1
        mBinding.numberPicker.maxValue = 100
        // Recalculates the total on each actual value change.
        mBinding.numberPicker.setOnValueChangedListener { _, oldVal, newVal ->
            if (oldVal != newVal) {
                calculatePrice()
            }
        }

        mBinding.btnPay.setOnClickListener {
            // Opens the billing flow for the fixed product id; its result comes back via
            // onPurchaseUpdated below.
            mApp.mBillingClient.launchBillingFlow(this@PayActivity, "cs.com.gt.lepegue.casillaprivada")
        }

        // A non-null purchase is reported to the server; otherwise the billing message is shown,
        // or "Unknown Error." when it is empty.
        mApp.onPurchaseUpdated = { message, purchase ->
            if (purchase != null) {
                setTransactionTask(purchase)
            } else {
                showToasty(this@PayActivity, message.ifEmpty { "Unknown Error." }, TOASTY_ERROR)
            }
        }

        // Sets the initial total before any picker change.
        calculatePrice()
    }

    private fun calculatePrice() {
        mTotalPrice = mPrice * mBinding.numberPicker.value
        // Locale.ENGLISH keeps '.' as the decimal separator on any device locale.
        mBinding.txtTotalPrice.text = String.format(Locale.ENGLISH,"$%.2f", mTotalPrice)
    }

    override fun activityFinish() {
        finish()
    }

    private fun setTransactionTask(purchase: Purchase) {
        val context = this@PayActivity
        if (isNoInternet(context)) {
            return
        }

        val hashMap = HashMap<String, String>()
        hashMap["productidentifier"] = "cs.com.gt.lepegue.casillaprivada"
        // The quantity comes from the Purchase object, not from the picker.
        hashMap["cantidad"] = purchase.quantity.toString()
        // Sent as the text "true" or "false".
        hashMap["prepagado"] = "$mPrePaid"
        hashMap["tipo"] = "IAP"
        // Prepaid reports the current pool's quinielaid; otherwise it uses EXTRA_ID from the
        // intent, or 0 when absent.
        if (mPrePaid) {
            hashMap["id"] = gUserPoolInfo.quinielaid.toString()
        } else {
            hashMap["id"] = intent.getIntExtra("EXTRA_ID", 0).toString()
        }

        showProgressDialog(context)
        // The order id goes in as its own argument, separate from the map.
        val call = RetrofitClientInstance.getInstance().setTransaction(purchase.orderId, hashMap)
        call.enqueue(object : Callback<PoolModel> {
            override fun onResponse(
                call: Call<PoolModel>,
                response: Response<PoolModel>
            ) {
                hideProgressDialog(this@PayActivity)
                if (response.body() != null && response.isSuccessful) {
                    showToasty(context, response.body()!!.mensaje, TOASTY_SUCCESS)
                    // The safe call does nothing if no MainActivity has registered or it has been
                    // destroyed.
                    mApp.onPoolChanged?.invoke()
                    // Finishes only on success; on error the screen stays open to show the
                    // message.
                    finish()
                } else {
                    showResponseError(this@PayActivity, response)
                }
            }

            override fun onFailure(call: Call<PoolModel>, t: Throwable) {
                hideProgressDialog(this@PayActivity)
                showToasty(this@PayActivity, t.localizedMessage ?: getString(R.string.unexpected_server_error), TOASTY_ERROR)
            }
        })
    }
}
