/*
 * Shows the current pool's details from the shared gUserPoolInfo and sets up its actions: team
 * positions in a web view sheet, adding participants, the creator's codes, and deleting the pool.
 * initView decides button visibility, binds text and attaches click handlers. Deleting asks for
 * confirmation, calls the server, and on success runs the app's pool-changed callback before
 * closing the host activity.
 */
package gt.com.cs.lepegue.fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.activities.AddParticipantActivity
import gt.com.cs.lepegue.activities.MyCodesActivity
import gt.com.cs.lepegue.apis.RetrofitClientInstance
import gt.com.cs.lepegue.databinding.FragmentInfoBinding
import gt.com.cs.lepegue.dialogfragments.SponsorDialogFragment
import gt.com.cs.lepegue.dialogfragments.WebViewDialogFragment
import gt.com.cs.lepegue.global.PAPER_AUTH_MODEL
import gt.com.cs.lepegue.global.PRIVATE_ARRAY
import gt.com.cs.lepegue.global.TOASTY_ERROR
import gt.com.cs.lepegue.global.gUserPoolInfo
import gt.com.cs.lepegue.global.gotoActivity
import gt.com.cs.lepegue.global.hideProgressDialog
import gt.com.cs.lepegue.global.isNoInternet
import gt.com.cs.lepegue.global.paperRead
import gt.com.cs.lepegue.global.showConfirmDialog
import gt.com.cs.lepegue.global.showProgressDialog
import gt.com.cs.lepegue.global.showResponseError
import gt.com.cs.lepegue.global.showToasty
import gt.com.cs.lepegue.models.AuthModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InfoFragment : BaseFragment<FragmentInfoBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentInfoBinding {
        return FragmentInfoBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Both buttons start hidden so the checks below only ever turn them on, apart from the
        // final allow_create override.
        mBinding.btnMyCodes.isVisible = false
        mBinding.btnAddParticipants.isVisible = false

        mBinding.txtName.text = gUserPoolInfo.quiniela.nombre
        mBinding.txtParticipants.text = getString(R.string.participants) + ": " + gUserPoolInfo.quiniela.participantes_group.cuantos

        // If casillas equals partidos, the reminder text is shown. Otherwise the numbers go into
        // the message; for example, 6 enabled of 10 reads "Tienes habilitadas 6 de 10 casillas…".
        mBinding.txtDescription.text = if (gUserPoolInfo.quiniela.torneo.partidos == gUserPoolInfo.casillas) getString(R.string.remember_10_minutes)
        else ("Tienes habilitadas ${gUserPoolInfo.casillas} de ${gUserPoolInfo.quiniela.torneo.partidos} casillas en esta quiniela.  Consigue m\u00e1s c\u00f3digos para completarla.")

        // Adding participants is offered for pool types listed in PRIVATE_ARRAY. My codes appears
        // only when the pool's creator id matches the stored AuthModel's id, and a default
        // AuthModel is used when none is stored.
        if (PRIVATE_ARRAY.contains(gUserPoolInfo.quiniela.tipoquinielaid)) {
            mBinding.btnAddParticipants.isVisible = true
            val authModel = paperRead(PAPER_AUTH_MODEL, AuthModel())
            if (gUserPoolInfo.quiniela.created_by == authModel.id) {
                mBinding.btnMyCodes.isVisible = true
            }
        }
        // This runs after the type check so the string resource can hide the button whatever the
        // pool type.
        if (getString(R.string.allow_create) == "0") {
            mBinding.btnAddParticipants.isVisible = false
        }

        mBinding.btnGroupPositions.setOnClickListener {
            val url = "https://pool-site.example/torneos/${gUserPoolInfo.quiniela.torneoid}/posicionesequipos"
            // Opens the page for the current pool's tournament id in a web view sheet.
            val fragment = WebViewDialogFragment(url)
            fragment.show(
                mContext.supportFragmentManager,
                fragment.tag
            )
        }

        mBinding.btnAddParticipants.setOnClickListener {
            // For type id 4 with an empty sponsor_id resource, the sponsor sheet opens instead of
            // the activity. Every other case goes straight to AddParticipantActivity.
            if (gUserPoolInfo.quiniela.tipoquinielaid == 4) {
                val sponsorId = getString(R.string.sponsor_id)
                if (sponsorId.isEmpty()) {
                    val fragment = SponsorDialogFragment()
                    fragment.show(mContext.supportFragmentManager, fragment.tag)
                    return@setOnClickListener
                }
            }
            gotoActivity(mContext, AddParticipantActivity::class.java)
        }

        mBinding.btnMyCodes.setOnClickListener { gotoActivity(mContext, MyCodesActivity::class.java) }

        mBinding.btnDeletePool.setOnClickListener {
            // The delete request is sent only after the user confirms.
            showConfirmDialog(mContext, R.string.confirm_delete_pool) { _, _ ->
                deletePoolTask()
            }
        }
    }

    private fun deletePoolTask() {
        if (mContext.isNoInternet()) return

        showProgressDialog(mContext)
        RetrofitClientInstance.getInstance().deletePool(gUserPoolInfo.usuarioquinielaid)
            .enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    hideProgressDialog(mContext)
                    // The match ignores case. A null body compares false and so takes the error
                    // branch.
                    if (response.body().equals("ok", true)) {
                        // The callback runs only if one is set, and the activity closes either way
                        // after a successful delete.
                        mContext.mApp.onPoolChanged?.let { it() }
                        mContext.finish()
                    } else {
                        showResponseError(mContext, response)
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    // The progress dialog is hidden on failure as well, so it never stays on
                    // screen after the request ends.
                    hideProgressDialog(mContext)
                    mContext.showToasty(
                        t.localizedMessage ?: getString(R.string.unexpected_server_error),
                        TOASTY_ERROR
                    )
                }
            })
    }
}
