/*
 * Wraps the Play Billing library for one-time products. Construction opens the billing connection,
 * and a successful setup loads the product details into a map that launchBillingFlow uses to start
 * a purchase. Results arrive in onPurchasesUpdated, and bought items are consumed.
 * onConsumeResponse then calls the application's onPurchaseUpdated callback: on success it passes
 * an empty message and the purchase, otherwise a message and null. mPurchase carries the purchase
 * between consumeAsync and its response, and getInstance keeps one shared instance.
 */
package gt.com.cs.lepegue.helpers

import android.app.Activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams

import gt.com.cs.lepegue.ApplicationClass
import gt.com.cs.lepegue.global.myLog

class MyBillingClient(private val mApp: ApplicationClass) :
    PurchasesUpdatedListener,
    BillingClientStateListener,
    ProductDetailsResponseListener,
    ConsumeResponseListener {

    /**
     * Holds the purchase that is waiting for its consume response. consumePurchase sets it,
     * onConsumeResponse clears it, and onBillingServiceDisconnected checks it before reconnecting.
     */
    private var mPurchase: Purchase? = null
    /**
     * Maps product id to details and is filled by onProductDetailsResponse. Until then,
     * launchBillingFlow finds nothing and price uses its fallback.
     */
    private val mProductDetailMap: MutableMap<String, ProductDetails> = HashMap()
    /**
     * Assigned only when billing setup fails, and never cleared here, so once set every later
     * launchBillingFlow call returns it.
     */
    private var mErrorMessage = ""

    /**
     * Converts micros to currency units, so 1990000 micros gives 1.99. It falls back to 1.99 when
     * details for IAP_PRIVATE are not loaded or have no one-time offer details.
     */
    val price: Float
        get() = mProductDetailMap[IAP_PRIVATE]?.oneTimePurchaseOfferDetails?.priceAmountMicros?.toFloat()?.div(1_000_000F)
            ?: 1.99F

    private val mBillingClient: BillingClient = BillingClient
        .newBuilder(mApp)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Connecting in the constructor starts the details query through onBillingSetupFinished as
     * soon as the instance exists.
     */
    init {
        if (!mBillingClient.isReady)
            mBillingClient.startConnection(this)
    }

    /**
     * Launches the Billing Flow by checking the Mobile Services:
     *  - Google Billing (from Google Play Store)
     * If the Google Billing is ready the app will notify the user by showing a dialog to continue
     * with the purchase.
     *
     * @param activity the Activity with the associated context.
     * @param productId the ID/SKU of the product.
     * @return an [String] indicating the error message if something went wrong.
     */
    fun launchBillingFlow(
        activity: Activity,
        productId: String
    ): String {
        if (mErrorMessage.isNotEmpty())
            return mErrorMessage

        if (!mBillingClient.isReady)
            return "Unable to launch the Google Billing Service."

        // An id that is not in the map falls through to the generic error at the end. This
        // includes any id requested before its details have arrived.
        mProductDetailMap[productId]?.run {
            if (this.productId.isNotEmpty()) {
                var offerToken = ""
                var lowestPrice = Integer.MAX_VALUE

                // Scans every pricing phase of every subscription offer and keeps the offer token
                // of the cheapest phase. For example, phases of 990000 and 0 micros select the
                // offer that holds the 0 phase. With no subscription offers, the token stays
                // empty.
                subscriptionOfferDetails?.forEach {
                    it.pricingPhases.pricingPhaseList.forEach { phase ->
                        if (phase.priceAmountMicros < lowestPrice) {
                            lowestPrice = phase.priceAmountMicros.toInt()
                            offerToken = it.offerToken
                        }
                    }
                }

                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(this)
                        .setOfferToken(offerToken)
                        .build()
                )

                // Returns the library's debug message when the flow cannot start, or an empty
                // string when it starts. The purchase outcome itself arrives later through
                // onPurchasesUpdated.
                return mBillingClient.launchBillingFlow(
                    activity,
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build()
                ).run {
                    if (responseCode != BillingClient.BillingResponseCode.OK)
                        debugMessage
                    else
                        ""
                }
            }
        }

        return "Unexpected error."
    }

    private fun queryProductDetails() {
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        LIST_OF_PRODUCTS.forEach {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        }

        val params = QueryProductDetailsParams.newBuilder().setProductList(productList)
        mBillingClient.queryProductDetailsAsync(params.build(), this)
    }

    /**
     * With a purchase, stores it and asks the library to consume it, and the answer comes in
     * onConsumeResponse. With null, clears mPurchase and reports the message straight to the
     * application callback.
     */
    private fun consumePurchase(purchase: Purchase?, message: String = "") {
        mPurchase = purchase
        purchase?.apply {
            mBillingClient.consumeAsync(
                ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(),
                this@MyBillingClient
            )
        } ?: mApp.onPurchaseUpdated?.invoke(message, null)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
            queryProductDetails()
        else {
            mErrorMessage = billingResult.debugMessage
            myLog("onBillingSetupFinished - [$mErrorMessage]")
        }
    }

    /**
     * Reconnects only while no purchase is waiting for consumption.
     */
    override fun onBillingServiceDisconnected() {
        myLog("onBillingServiceDisconnected")
        if (mPurchase == null)
            mBillingClient.startConnection(this)
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchaseList: MutableList<Purchase>?
    ) {
        myLog("onPurchasesUpdated - $billingResult, purchaseList = ${purchaseList?.size}")

        // On an OK code, each purchased item is consumed and each other entry is reported as
        // pending, while a null list does nothing. Any other code is turned into a readable
        // message and reported with no purchase.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
            purchaseList?.forEach {
                if (it.purchaseState == Purchase.PurchaseState.PURCHASED)
                    consumePurchase(it)
                else
                    consumePurchase(null, "Purchase pending.")
            }
        else {
            consumePurchase(
                null,
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "Feature is not supported."
                    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "Service disconnected."
                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "Billing unavailable."
                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "Item unavailable."
                    BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
                    BillingClient.BillingResponseCode.ERROR -> "ERROR"
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "Item already owned."
                    BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "Item not owned."
                    BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "Service timeout."
                    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "Service unavailable."
                    BillingClient.BillingResponseCode.USER_CANCELED -> "Cancelled by user."
                    else -> "Unknown error!"
                }
            )
        }
    }

    /**
     * Adds or replaces entries by product id whatever the result code is, and an empty list leaves
     * the map unchanged.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailList: MutableList<ProductDetails>) {
        productDetailList.forEach {
            mProductDetailMap[it.productId] = it
        }
    }

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        myLog("onConsumeResponse - $billingResult, $purchaseToken")
        // Success needs both an OK code and a non-empty token. mPurchase is cleared either way,
        // which lets onBillingServiceDisconnected reconnect again.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseToken.isNotEmpty())
            mApp.onPurchaseUpdated?.invoke("", mPurchase)
        else
            mApp.onPurchaseUpdated?.invoke("Consume Error", null)
        mPurchase = null
    }

    companion object {
        @Volatile
        private var INSTANCE: MyBillingClient? = null
        const val IAP_PRIVATE = "cs.com.gt.lepegue.casillaprivada"
        private val LIST_OF_PRODUCTS: List<String> = listOf(IAP_PRIVATE)

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside synchronized stops two threads from each building one. The app
         * passed on the first call is kept, and later arguments are ignored.
         */
        fun getInstance(app: ApplicationClass): MyBillingClient {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: MyBillingClient(app).also { INSTANCE = it }
            }
        }
    }

}
