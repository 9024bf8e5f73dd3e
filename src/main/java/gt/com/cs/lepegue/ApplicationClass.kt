/*
 * Runs once per process to prepare app-wide services: Paper storage, OneSignal push and the
 * billing client. It also holds two callback slots that screens assign, so pool changes and
 * purchase results reach whichever screen registered last.
 */
package gt.com.cs.lepegue

import android.app.Application

import com.android.billingclient.api.Purchase
import com.onesignal.OneSignal

import gt.com.cs.lepegue.helpers.MyBillingClient

import io.paperdb.Paper

class ApplicationClass : Application() {
    var onPoolChanged: (() -> Unit)? = null
    var onPurchaseUpdated: ((message: String, purchase: Purchase?) -> Unit)? =
        null
    lateinit var mBillingClient: MyBillingClient

    override fun onCreate() {
        super.onCreate()
        // Paper must be initialised here before any screen reads or writes through it.
        Paper.init(this)

        initOnesignal()

        mBillingClient = MyBillingClient.getInstance(this)
    }

    private fun initOnesignal() {
        // Verbose OneSignal logging, no visual alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)

        OneSignal.initWithContext(this)
        // The OneSignal app id comes from a string resource, so each build flavour can supply its
        // own.
        OneSignal.setAppId(getString(R.string.onesignal_app_id))
        OneSignal.setLocationShared(false)
    }
}
