/*
 * Shows the home screen with up to two pool lists and keeps them in sync with the server. initView
 * wires the navigation buttons, registers mApp.onPoolChanged so other screens can trigger a
 * refetch, and starts getPoolsTask. A successful fetch is saved under PAPER_POOL_MODEL, and
 * refreshPage then reads that stored model back to build the lists, so the saved copy also feeds
 * the display on every onResume. onDestroy clears the callback again, and the back key needs two
 * presses within 3000 ms to close the screen.
 */
package gt.com.cs.lepegue.activities

import android.view.View
import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.adapters.PoolAdapter
import gt.com.cs.lepegue.apis.RetrofitClientInstance
import gt.com.cs.lepegue.databinding.ActivityMainBinding
import gt.com.cs.lepegue.global.PAPER_POOL_MODEL
import gt.com.cs.lepegue.global.TOASTY_ERROR
import gt.com.cs.lepegue.global.TOASTY_NORMAL
import gt.com.cs.lepegue.global.gDeepCode
import gt.com.cs.lepegue.global.gotoActivity
import gt.com.cs.lepegue.global.hideProgressDialog
import gt.com.cs.lepegue.global.isNoInternet
import gt.com.cs.lepegue.global.paperRead
import gt.com.cs.lepegue.global.paperWrite
import gt.com.cs.lepegue.global.showProgressDialog
import gt.com.cs.lepegue.global.showResponseError
import gt.com.cs.lepegue.global.showToasty
import gt.com.cs.lepegue.models.PoolModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity :
    BaseActivity<ActivityMainBinding>({ActivityMainBinding.inflate(it)}) {

    // Time in ms of the back press that last showed the exit toast; at 0, the first press always
    // shows the toast because the current time minus 0 far exceeds the interval.
    private var mPrevBackPressed: Long = 0

    companion object {
        /**
         * Example: a press at 10000 ms followed by one at 12500 ms gives 2500 < 3000, so the
         * screen finishes; a second press at 13500 ms shows the toast again and restarts the
         * window.
         */
        private const val BACK_PRESS_TIME_INTERVAL: Long = 3000
    }

    override fun onResume() {
        super.onResume()
        // Redraws from stored data on every resume, so returning from another screen shows
        // whatever getPoolsTask last saved.
        refreshPage()
    }

    override fun onDestroy() {
        // Clears the callback so a later onPoolChanged invocation, as PayActivity makes, does not
        // refetch for a destroyed activity.
        mApp.onPoolChanged = null
        super.onDestroy()
    }

    override fun initView() {

        // Show-Hide Add Pool Button
        if (getString(R.string.allow_create) == "0") {
            // Only an allow_create value of exactly "0" hides the card; any other value shows it
            // and makes it open AddPoolActivity.
            mBinding.cardAddPool.visibility = View.GONE
        } else {
            mBinding.cardAddPool.visibility = View.VISIBLE
            mBinding.cardAddPool.setOnClickListener {
                gotoActivity(this@MainActivity, AddPoolActivity::class.java)
            }
        }

        mBinding.btnHelp.setOnClickListener {
            gotoActivity(this@MainActivity, HelpActivity::class.java)
        }

        mBinding.btnProfile.setOnClickListener {
            gotoActivity(this@MainActivity, ProfileActivity::class.java)
        }

        mBinding.cardJoinPool.setOnClickListener {
            gotoActivity(this@MainActivity, JoinPoolActivity::class.java)
        }

        // Lives on the application object; PayActivity invokes it after a successful transaction
        // so this list refetches.
        mApp.onPoolChanged = {
            getPoolsTask()
        }

        // A pending gDeepCode opens JoinPoolActivity straight away, and the pool fetch below still
        // runs.
        if (gDeepCode.isNotEmpty()) {
            gotoActivity(this@MainActivity, JoinPoolActivity::class.java)
        }

        getPoolsTask()
    }

    private fun refreshPage() {
        // With nothing stored, the default PoolModel() has an empty quinielas list, so only the
        // no-data text shows.
        val poolModel = paperRead(PAPER_POOL_MODEL, PoolModel())

        mBinding.txtNoData.visibility = if (poolModel.quinielas.isEmpty()) View.VISIBLE else View.GONE
        mBinding.recyclerView0.visibility = if (poolModel.quinielas.isNotEmpty()) View.VISIBLE else View.GONE
        // Only the first two quinielas entries are shown: size 0 shows txtNoData, size 1 shows
        // recyclerView0, and size 3 shows both lists while the third entry is not displayed.
        mBinding.recyclerView1.visibility = if (poolModel.quinielas.size > 1) View.VISIBLE else View.GONE

        if (poolModel.quinielas.isNotEmpty()) {
            mBinding.recyclerView0.adapter =
                PoolAdapter(poolModel.quinielas[0])
        }
        if (poolModel.quinielas.size > 1) {
            mBinding.recyclerView1.adapter =
                PoolAdapter(poolModel.quinielas[1])
        }
    }

    override fun activityFinish() {
        if (System.currentTimeMillis() - mPrevBackPressed < BACK_PRESS_TIME_INTERVAL) {
            finish()
        } else {
            showToasty(this@MainActivity, R.string.alert_press_again_to_exit, TOASTY_NORMAL)
            mPrevBackPressed = System.currentTimeMillis()
        }
    }

    private fun getPoolsTask() {
        val context = this@MainActivity

        if (isNoInternet(context)) {
            return
        }
        // Shows the spinner only when nothing is stored yet; otherwise the saved pools stay
        // visible while the refresh runs quietly.
        if (paperRead(PAPER_POOL_MODEL, PoolModel()).quinielas.isEmpty()) {
            showProgressDialog(context)
        }

        val hashMap = HashMap<String, String>()
        // The request map has a single key, taken from the sponsor_id string resource.
        hashMap["patrocinadorid"] = getString(R.string.sponsor_id)
        val call = RetrofitClientInstance.getInstance().getPools(hashMap)
        call.enqueue(object : Callback<PoolModel> {
            override fun onResponse(
                call: Call<PoolModel>,
                response: Response<PoolModel>
            ) {
                hideProgressDialog(this@MainActivity)
                // Needs both a success status and a non-null body; anything else goes to
                // showResponseError and leaves the stored data unchanged.
                if (response.body() != null && response.isSuccessful) {
                    // Saves before refreshPage, because refreshPage reads from storage rather than
                    // from this response.
                    paperWrite(PAPER_POOL_MODEL, response.body()!!)
                    refreshPage()
                } else {
                    showResponseError(this@MainActivity, response)
                }
            }

            override fun onFailure(call: Call<PoolModel>, t: Throwable) {
                hideProgressDialog(this@MainActivity)
                // Covers network and conversion failures, and falls back to the generic string
                // when the throwable has no message.
                showToasty(this@MainActivity, t.localizedMessage ?: getString(R.string.unexpected_server_error), TOASTY_ERROR)
            }
        })
    }
}
