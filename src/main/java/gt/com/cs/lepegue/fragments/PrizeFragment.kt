/*
 * Fetches the prize list for the current pool once, when initView runs, and shows it in a divided
 * vertical list. getPrizesTask returns without a request when there is no connection. Otherwise it
 * shows the progress dialog and calls getPrizes with the pool id. It hands a successful non-null
 * body to refreshList, which sets a new PrizeAdapter.
 */
package gt.com.cs.lepegue.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.adapters.PrizeAdapter
import gt.com.cs.lepegue.apis.RetrofitClientInstance
import gt.com.cs.lepegue.databinding.FragmentPrizeBinding
import gt.com.cs.lepegue.global.TOASTY_ERROR
import gt.com.cs.lepegue.global.gUserPoolInfo
import gt.com.cs.lepegue.global.hideProgressDialog
import gt.com.cs.lepegue.global.isNoInternet
import gt.com.cs.lepegue.global.showProgressDialog
import gt.com.cs.lepegue.global.showResponseError
import gt.com.cs.lepegue.global.showToasty
import gt.com.cs.lepegue.structures.PrizeInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrizeFragment: BaseFragment<FragmentPrizeBinding>() {
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPrizeBinding {
        return FragmentPrizeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // The divider is added once here; adding it on every load would stack one decoration per
        // call.
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))

        getPrizesTask()
    }

    private fun refreshList(prizeList: List<PrizeInfo>) {
        mBinding.recyclerView.adapter = PrizeAdapter(prizeList)
    }
    private fun getPrizesTask() {
        // Without a connection no request is made and the list stays as it was, with no retry
        // here.
        if (mContext.isNoInternet()) {
            return
        }

        mContext.showProgressDialog()
        RetrofitClientInstance.getInstance().getPrizes(gUserPoolInfo.quinielaid)
            .enqueue(object : Callback<List<PrizeInfo>?> {
                override fun onResponse(
                    call: Call<List<PrizeInfo>?>,
                    response: Response<List<PrizeInfo>?>
                ) {
                    mContext.hideProgressDialog()
                    // A null body or a non-2xx status goes to showResponseError and leaves the
                    // list unchanged.
                    if (response.body() != null && response.isSuccessful) {
                        refreshList(response.body()!!)
                    } else {
                        mContext.showResponseError(response)
                    }
                }

                override fun onFailure(call: Call<List<PrizeInfo>?>, t: Throwable) {
                    mContext.hideProgressDialog()
                    // Falls back to unexpected_server_error when the throwable has no localized
                    // message.
                    mContext.showToasty(t.localizedMessage ?: getString(R.string.unexpected_server_error), TOASTY_ERROR)
                }
            })
    }
}
