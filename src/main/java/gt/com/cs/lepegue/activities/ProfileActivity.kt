/*
 * Lets the signed-in user view and edit their name, DPI, email and phone, and offers logout behind
 * a confirmation dialog. A cached UserInfo fills the form at once while getMyInfoTask fetches a
 * fresh copy. A successful fetch replaces myInfo, caches it and refreshes the form. Saving
 * validates the form and posts the fields. On an "ok" reply it copies the same values into myInfo,
 * caches it and closes the screen.
 */
package gt.com.cs.lepegue.activities

import gt.com.cs.lepegue.R
import gt.com.cs.lepegue.apis.RetrofitClientInstance
import gt.com.cs.lepegue.databinding.ActivityProfileBinding
import gt.com.cs.lepegue.global.PAPER_MY_INFO
import gt.com.cs.lepegue.global.TOASTY_ERROR
import gt.com.cs.lepegue.global.TOASTY_SUCCESS
import gt.com.cs.lepegue.global.doLogout
import gt.com.cs.lepegue.global.hideProgressDialog
import gt.com.cs.lepegue.global.isNoInternet
import gt.com.cs.lepegue.global.paperRead
import gt.com.cs.lepegue.global.paperWrite
import gt.com.cs.lepegue.global.showConfirmDialog
import gt.com.cs.lepegue.global.showKeyboard
import gt.com.cs.lepegue.global.showProgressDialog
import gt.com.cs.lepegue.global.showResponseError
import gt.com.cs.lepegue.global.showToasty
import gt.com.cs.lepegue.structures.UserInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileActivity : BaseActivity<ActivityProfileBinding>(ActivityProfileBinding::inflate) {

    /**
     * Starts from the cached profile, with an empty UserInfo as the default, so the form has
     * values before the network answers.
     */
    private var myInfo: UserInfo = paperRead(PAPER_MY_INFO, UserInfo())

    override fun initView() {
        // Binding the phone field lets the picker join its country code to the number typed there,
        // and Guatemala is preselected.
        mBinding.countryCodePicker.registerCarrierNumberEditText(mBinding.editPhone)
        mBinding.countryCodePicker.setCountryForNameCode("GT")
        mBinding.btnSave.setOnClickListener { saveMyInfoTask() }
        mBinding.btnLogout.setOnClickListener { showConfirmDialog(this, R.string.confirm_logout) { _, _ -> doLogout(this) } }

        getMyInfoTask()
        // refreshPage runs right after the request is queued, so cached values are on screen while
        // the fetch is in flight.
        refreshPage()
    }

    private fun refreshPage() {
        // The phone is set only when both parts exist, and they are joined as they stand:
        // country_code "502" and celular "55551234" give "50255551234".
        if (!myInfo.country_code.isNullOrEmpty() && !myInfo.celular.isNullOrEmpty()) {
            val phoneNumber = myInfo.country_code + myInfo.celular
            mBinding.countryCodePicker.setFullNumber(phoneNumber)
        }
        mBinding.editEmail.setText(myInfo.email)
        mBinding.editName.setText(myInfo.name)
        // A null dpi is shown as an empty field.
        mBinding.editDPI.setText(myInfo.dpi ?: "")
    }

    override fun activityFinish() {
        finish()
    }

    private fun getMyInfoTask() {
        if (isNoInternet(this)) return
        // The blocking progress dialog appears only when the cached email is empty.
        if(myInfo.email.isEmpty())
            showProgressDialog(this)
        RetrofitClientInstance.getInstance().getMyInfo().enqueue(object: Callback<UserInfo> {
            override fun onResponse(call: Call<UserInfo>, response: Response<UserInfo>) {
                hideProgressDialog(this@ProfileActivity)
                if (response.isSuccessful) {
                    val info = response.body()
                    if (info!=null) {
                        myInfo = info
                        paperWrite(PAPER_MY_INFO, info)
                    }
                    // The form is refreshed even when the body is null, and then it simply shows
                    // the previous myInfo again.
                    refreshPage()
                } else
                    showResponseError(this@ProfileActivity, response)
            }

            override fun onFailure(call: Call<UserInfo>, t: Throwable) {
                hideProgressDialog(this@ProfileActivity)
                // A failed call shows the exception's message, or the generic server error text
                // when the exception has none.
                showToasty(this@ProfileActivity, t.localizedMessage ?: getString(R.string.unexpected_server_error), TOASTY_ERROR)
            }
        })
    }

    private fun saveMyInfoTask() {
        if (isNoInternet(this)) return

        val name = mBinding.editName.text.toString()
        if (name.isEmpty()) {
            showKeyboard(mBinding.editName, R.string.alert_input_name)
            return
        }

        // Checks stop at the first failure, name before phone, and each failure passes the field
        // and its message to showKeyboard.
        val countryCode = mBinding.countryCodePicker.selectedCountryCode
        val phone = mBinding.editPhone.text.toString()
        if (countryCode.isNullOrEmpty() || phone.isEmpty()) {
            showKeyboard(mBinding.editPhone, R.string.phone_is_required)
            return
        }

        val params: MutableMap<String, String> = HashMap()
        params["name"] = name
        params["dpi"] = mBinding.editDPI.text.toString()
        params["country_code"] = countryCode
        params["celular"] = phone
        params["email"] = mBinding.editEmail.text.toString()

        showProgressDialog(this)
        RetrofitClientInstance.getInstance().saveMyInfo(params).enqueue(object: Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                hideProgressDialog(this@ProfileActivity)

                // A reply counts as saved only when the status is successful and the body is
                // exactly "ok". Any other reply goes to showResponseError and leaves myInfo
                // unchanged.
                if (response.isSuccessful && response.body() == "ok") {
                    // The local copy takes the values that were sent, not a re-fetched copy, and
                    // is then cached so later reads of PAPER_MY_INFO see them.
                    myInfo.name = name
                    myInfo.dpi = params["dpi"]
                    myInfo.country_code = countryCode
                    myInfo.celular = phone
                    myInfo.email = params["email"].toString()
                    paperWrite(PAPER_MY_INFO, myInfo)
                    showToasty(this@ProfileActivity, R.string.alert_save_success, TOASTY_SUCCESS)
                    activityFinish()
                } else
                    showResponseError(this@ProfileActivity, response)
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                hideProgressDialog(this@ProfileActivity)
                showToasty(this@ProfileActivity, t.localizedMessage ?: getString(R.string.unexpected_server_error), TOASTY_ERROR)
            }
        })
    }
}
