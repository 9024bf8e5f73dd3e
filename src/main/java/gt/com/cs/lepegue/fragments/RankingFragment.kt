/*
 * Shows the pool ranking with a name filter applied on the device and a line giving the current
 * user's rank. getRankingsTask fetches once from initView and stores the reply in mRankingModel.
 * refreshList derives both the rank text and the filtered list from that stored model and the
 * search box. Typing, the search key and the clear button therefore re-filter without a new
 * request.
 */
package gt.com.cs.lepegue.fragments

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isInvisible
import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.adapters.RankingAdapter
import gt.com.cs.lepegue.apis.RetrofitClientInstance
import gt.com.cs.lepegue.databinding.FragmentRankingBinding
import gt.com.cs.lepegue.global.TOASTY_ERROR
import gt.com.cs.lepegue.global.gUserPoolInfo
import gt.com.cs.lepegue.global.hideProgressDialog
import gt.com.cs.lepegue.global.isNoInternet
import gt.com.cs.lepegue.global.showProgressDialog
import gt.com.cs.lepegue.global.showResponseError
import gt.com.cs.lepegue.global.showToasty
import gt.com.cs.lepegue.models.RankingModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RankingFragment: BaseFragment<FragmentRankingBinding>() {
    private val mAdapter = RankingAdapter()
    /**
     * Starts as a default RankingModel, so refreshList calls made before the reply arrives work on
     * that default.
     */
    private var mRankingModel = RankingModel()

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRankingBinding {
        return FragmentRankingBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        mBinding.recyclerView.adapter = mAdapter

        mBinding.editKeyword.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshList()
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

        mBinding.editKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // isInvisible keeps the clear button's space in the layout, so the text field does
                // not shift.
                mBinding.btnClear.isInvisible = s.toString().isEmpty()
                refreshList()
            }
        })

        mBinding.btnClear.setOnClickListener {
            // setText fires afterTextChanged, which already calls refreshList, so a clear
            // refreshes the list twice.
            mBinding.editKeyword.setText("")
            refreshList()
        }

        getRankingsTask()
    }

    private fun refreshList() {
        val ranks = arrayListOf<Int>()
        // Every entry whose user_id equals the model's user_id is collected, so a user with
        // several entries gets all ranks. For example, ranks 3 and 7 show as the your_ranking
        // text, a space, then "3,7". No match clears the text.
        mRankingModel.ranking.forEach {
            if (it.user_id == mRankingModel.user_id) {
                ranks.add(it.rank)
            }
        }
        mBinding.txtRanking.text = if (ranks.isEmpty()) "" else getString(R.string.your_ranking) + " " + TextUtils.join(",", ranks)

        val keyword = mBinding.editKeyword.text.toString().lowercase()
        // A case-insensitive substring test on usuario.name; an empty keyword keeps every entry.
        mAdapter.setList(mRankingModel.ranking.filter { it.usuario.name.lowercase().contains(keyword) }, mRankingModel.user_id)
    }
    private fun getRankingsTask() {
        if (mContext.isNoInternet()) {
            return
        }

        mContext.showProgressDialog()
        RetrofitClientInstance.getInstance().getRankings(gUserPoolInfo.quinielaid)
            .enqueue(object : Callback<RankingModel?> {
                override fun onResponse(
                    call: Call<RankingModel?>,
                    response: Response<RankingModel?>
                ) {
                    mContext.hideProgressDialog()
                    if (response.body() != null && response.isSuccessful) {
                        // Stored before refreshList so later filter changes reuse this reply.
                        mRankingModel = response.body()!!
                        refreshList()
                    } else {
                        mContext.showResponseError(response)
                    }
                }

                override fun onFailure(call: Call<RankingModel?>, t: Throwable) {
                    mContext.hideProgressDialog()
                    mContext.showToasty(t.localizedMessage ?: getString(R.string.unexpected_server_error), TOASTY_ERROR)
                }
            })
    }
}
