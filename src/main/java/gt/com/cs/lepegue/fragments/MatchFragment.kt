/*
 * Shows the pool's matches for the selected tab, with the user's saved scores filled in. A tab
 * change, a refresh tap or the first initView call runs getPredictionsTask, which sends the tab
 * index, clears the list area and fetches a PredictionModel. A good reply goes to refreshPage,
 * which flattens the grouped matches into one list with a header row before each non-empty group.
 * The top banner is shown only when the pool has a banner2_full value.
 */
package gt.com.cs.lepegue.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.adapters.MatchAdapter
import gt.com.cs.lepegue.apis.RetrofitClientInstance
import gt.com.cs.lepegue.databinding.FragmentMatchBinding
import gt.com.cs.lepegue.global.TOASTY_ERROR
import gt.com.cs.lepegue.global.gUserPoolInfo
import gt.com.cs.lepegue.global.hideProgressDialog
import gt.com.cs.lepegue.global.isNoInternet
import gt.com.cs.lepegue.global.showImage
import gt.com.cs.lepegue.global.showProgressDialog
import gt.com.cs.lepegue.global.showResponseError
import gt.com.cs.lepegue.global.showToasty
import gt.com.cs.lepegue.models.PredictionModel
import gt.com.cs.lepegue.structures.MatchInfo
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MatchFragment: BaseFragment<FragmentMatchBinding>() {
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMatchBinding {
        return FragmentMatchBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        gUserPoolInfo.quiniela.banner2_full?.let {
            mBinding.imgTopBanner.visibility = View.VISIBLE
            showImage(mContext, mBinding.imgTopBanner, it)
        }

        // Only a change of tab reloads; reselecting the current tab does nothing, so btnRefresh is
        // the way to reload it.
        mBinding.tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                getPredictionsTask()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        mBinding.btnRefresh.setOnClickListener {
            getPredictionsTask()
        }

        getPredictionsTask()
    }

    private fun refreshPage(predictionModel: PredictionModel) {
        // Visibility depends on the number of groups, not matches: partidos holding one empty
        // group hides the no-data view and shows an empty list.
        mBinding.layoutNoData.isVisible = predictionModel.partidos.isEmpty()
        mBinding.recyclerView.isVisible = predictionModel.partidos.isNotEmpty()

        val matches: ArrayList<MatchInfo> = arrayListOf()
        // Example: groups [[a, b], [c]] become header, a, b, header, c; an empty group adds no
        // rows.
        for (group in predictionModel.partidos) {
            if (group.isNotEmpty()) {
                // Header row: group name on the third tab, match day otherwise
                val groupMatch = MatchInfo()
                if (mBinding.tabLayout.selectedTabPosition == 2) {
                    groupMatch.groupName = group[0].grupo
                } else {
                    groupMatch.groupName = group[0].dia
                }
                matches.add(groupMatch)
            }

            for (matchInfo in group) {
                // Predictions are keyed by the match id as a string; a match with no entry keeps
                // the scores it came with.
                val predInfo = predictionModel.predicciones[matchInfo.partidoid.toString()]
                predInfo?.let {
                    matchInfo.homeScore = it.marcadorlocal
                    matchInfo.homeScoreTemp = it.marcadorlocal
                    matchInfo.awayScore = it.marcadorvisitante
                    matchInfo.awayScoreTemp = it.marcadorvisitante
                }
                matches.add(matchInfo)
            }
        }

        mBinding.recyclerView.adapter = MatchAdapter(matches)
    }
    private fun getPredictionsTask() {
        if (mContext.isNoInternet()) {
            return
        }

        val body: HashMap<String, Int> = HashMap()
        // The zero-based tab index is sent as tipogrupoid, so the request depends on tab order;
        // with no tab selected TabLayout gives -1.
        body["tipogrupoid"] = mBinding.tabLayout.selectedTabPosition

        // Only refreshPage undoes this, so after an error or failure the no-data view stays shown.
        mBinding.layoutNoData.visibility = View.VISIBLE
        mBinding.recyclerView.visibility = View.GONE
        mContext.showProgressDialog()
        RetrofitClientInstance.getInstance().getPredictions(gUserPoolInfo.usuarioquinielaid, body)
            .enqueue(object : Callback<PredictionModel?> {
                override fun onResponse(
                    call: Call<PredictionModel?>,
                    response: Response<PredictionModel?>
                ) {
                    mContext.hideProgressDialog()
                    // Both a null body and a non-2xx status go to showResponseError.
                    if (response.body() != null && response.isSuccessful) {
                        refreshPage(response.body()!!)
                    } else {
                        mContext.showResponseError(response)
                    }
                }

                override fun onFailure(call: Call<PredictionModel?>, t: Throwable) {
                    mContext.hideProgressDialog()
                    // Falls back to unexpected_server_error when the throwable has no localized
                    // message.
                    mContext.showToasty(t.localizedMessage ?: getString(R.string.unexpected_server_error), TOASTY_ERROR)
                }
            })
    }
}
