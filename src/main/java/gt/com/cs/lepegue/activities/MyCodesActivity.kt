/*
 * Lists the codes of the pool whose quinielaid is held in gUserPoolInfo. initView adds a vertical
 * divider and fetches once through getCodesTask, and on success refreshList installs a
 * CodesAdapter over the returned list. Nothing is cached: without internet, the method returns
 * before any request and the list gets no adapter.
 */
package gt.com.cs.lepegue.activities

import androidx.recyclerview.widget.DividerItemDecoration
import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.adapters.CodesAdapter
import gt.com.cs.lepegue.apis.RetrofitClientInstance
import gt.com.cs.lepegue.databinding.ActivityMyCodesBinding
import gt.com.cs.lepegue.global.TOASTY_ERROR
import gt.com.cs.lepegue.global.gUserPoolInfo
import gt.com.cs.lepegue.global.hideProgressDialog
import gt.com.cs.lepegue.global.isNoInternet
import gt.com.cs.lepegue.global.showProgressDialog
import gt.com.cs.lepegue.global.showResponseError
import gt.com.cs.lepegue.global.showToasty
import gt.com.cs.lepegue.structures.CodeInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyCodesActivity :
    BaseActivity<ActivityMyCodesBinding>({ActivityMyCodesBinding.inflate(it)}) {

    override fun initView() {

        // Set Codes RecyclerView
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(this@MyCodesActivity, DividerItemDecoration.VERTICAL))

        // Fetched only here, not in onResume, so the list does not reload when the user returns to
        // this screen.
        getCodesTask()
    }

    private fun refreshList(codeList: List<CodeInfo>) {
        // Builds a new adapter on each call, replacing any earlier one.
        mBinding.recyclerView.adapter =
            CodesAdapter(codeList)
    }

    private fun getCodesTask() {
        val context = this@MyCodesActivity

        if (isNoInternet(context)) {
            return
        }
        // Unlike MainActivity, the spinner always shows here; both callbacks below hide it.
        showProgressDialog(this@MyCodesActivity)

        val call = RetrofitClientInstance.getInstance()
            .getMyCodes(gUserPoolInfo.quinielaid)
        call.enqueue(object : Callback<List<CodeInfo>> {
            override fun onResponse(
                call: Call<List<CodeInfo>>,
                response: Response<List<CodeInfo>>
            ) {
                hideProgressDialog(this@MyCodesActivity)
                // A null body or a non-success status shows the error and leaves the list as it
                // was.
                if (response.body() != null && response.isSuccessful) {
                    refreshList(response.body()!!)
                } else {
                    showResponseError(this@MyCodesActivity, response)
                }
            }

            override fun onFailure(call: Call<List<CodeInfo>>, t: Throwable) {
                hideProgressDialog(this@MyCodesActivity)
                showToasty(this@MyCodesActivity, t.localizedMessage ?: getString(R.string.unexpected_server_error), TOASTY_ERROR)
            }
        })
    }

    override fun activityFinish() {
        // Back closes the screen at once, with no confirmation.
        finish()
    }
}
