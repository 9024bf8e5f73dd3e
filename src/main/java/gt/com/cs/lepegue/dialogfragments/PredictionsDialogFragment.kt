/*
 * Shows a bottom sheet listing every prediction for one match in the current pool. The match id
 * travels in the fragment arguments, and the pool id comes from the shared gUserPoolInfo. initView
 * starts a single asynchronous request. Its callback hides the progress bar and then either fills
 * the recycler view, shows the server error, or shows the failure message.
 */
package gt.com.cs.lepegue.dialogfragments

import android.view.View
import androidx.core.os.bundleOf

import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.adapters.PredictionAdapter
import gt.com.cs.lepegue.apis.RetrofitClientInstance
import gt.com.cs.lepegue.databinding.DialogFragmentPredictionsBinding
import gt.com.cs.lepegue.global.TOASTY_ERROR
import gt.com.cs.lepegue.global.gUserPoolInfo
import gt.com.cs.lepegue.global.isNoInternet
import gt.com.cs.lepegue.global.showResponseError
import gt.com.cs.lepegue.global.showToasty
import gt.com.cs.lepegue.models.AllPredictionModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PredictionsDialogFragment() : BaseDialogFragment<DialogFragmentPredictionsBinding>({ layoutInflater -> DialogFragmentPredictionsBinding.inflate(layoutInflater) }) {

    // Puts the id in arguments rather than a field, so the value lasts through the framework
    // rebuilding the fragment with the no-argument constructor.
    constructor(matchId: Int) : this() {
        arguments = bundleOf("matchId" to matchId)
    }

    // Read again on each access; requireArguments throws if the fragment was built with the
    // no-argument constructor and no arguments were set.
    private val matchId get() = requireArguments().getInt("matchId")

    override fun initView() {
        getPredictionsTask()
    }

    private fun getPredictionsTask() {
        // When offline no request is made and the progress bar is never shown.
        if (mContext.isNoInternet()) return
        mBinding.progressBar.visibility = View.VISIBLE
        // The pool comes from the shared gUserPoolInfo and the match from the arguments; both
        // must be set before the sheet is shown.
        RetrofitClientInstance.getInstance().getAllPredictions(gUserPoolInfo.quinielaid, matchId).enqueue(object :
            Callback<AllPredictionModel> {
            override fun onResponse(call: Call<AllPredictionModel>, response: Response<AllPredictionModel>) {
                mBinding.progressBar.visibility = View.INVISIBLE
                // A 2xx status with a null body is treated as an error, the same as a non-2xx
                // response.
                if (response.body() != null && response.isSuccessful) {
                    val model = response.body()!!
                    // The adapter is set even for an empty list, so the list is replaced and the
                    // toast then explains the blank screen.
                    mBinding.recyclerView.adapter = PredictionAdapter(model.predicciones)
                    if (model.predicciones.isEmpty()) {
                        mContext.showToasty(R.string.no_data_found)
                    }
                } else {
                    showResponseError(mContext, response)
                }
            }

            override fun onFailure(call: Call<AllPredictionModel>, t: Throwable) {
                mBinding.progressBar.visibility = View.INVISIBLE
                // Falls back to a generic message when the throwable carries none.
                mContext.showToasty(
                    t.localizedMessage ?: getString(R.string.unexpected_server_error),
                    TOASTY_ERROR
                )
            }

        })
    }

}
