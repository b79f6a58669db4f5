// Stand-in for Google Play Billing (not served). There is no Play Store here: the store answers
// "unpaid" (no products are offered and nothing is owned). Only a test may stock it through
// StandInStore; a purchase then goes through the same listener calls the real client makes.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

fun interface ConsumeResponseListener {
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
}

/** What the stand-in store offers and what the user owns. Empty unless a test fills it. */
object StandInStore {
    @JvmField val products = ArrayList<ProductDetails>()
    @JvmField val purchases = ArrayList<Purchase>()

    /** When true, a launched billing flow buys the product; otherwise the user cancels it. */
    @JvmField var completePurchases = false

    @JvmStatic
    fun reset() = synchronized(this) {
        products.clear()
        purchases.clear()
        completePurchases = false
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    private val main = Handler(Looper.getMainLooper())
    private var connected = false

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(): Builder = this

        /**
         * enablePendingPurchases does nothing here, and build() accepts a missing listener; the
         * real builder's build() throws when no listener was set.
         */
        fun build(): BillingClient = BillingClient(listener)
    }

    val isReady: Boolean get() = connected

    /**
     * Setup always reports OK, and isReady turns true before the callback runs; the real client
     * can report BILLING_UNAVAILABLE and other failures, and is ready only once its service is
     * bound.
     */
    fun startConnection(listener: BillingClientStateListener) {
        connected = true
        main.post { listener.onBillingSetupFinished(result(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        connected = false
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val wanted = params.productList.map { it.productId to it.productType }.toSet()
        val found = synchronized(StandInStore) { StandInStore.products.filter { (it.productId to it.productType) in wanted } }
        val code = if (connected) result(BillingResponseCode.OK) else disconnected()
        main.post { listener.onProductDetailsResponse(code, if (connected) found else emptyList()) }
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val owned = synchronized(StandInStore) { StandInStore.purchases.filter { it.productType == params.productType } }
        val code = if (connected) result(BillingResponseCode.OK) else disconnected()
        main.post { listener.onQueryPurchasesResponse(code, if (connected) owned else emptyList()) }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!connected) return disconnected()
        val details = params.productDetailsParamsList.firstOrNull()?.productDetails
            ?: return result(BillingResponseCode.DEVELOPER_ERROR, "No product details")
        val bought = synchronized(StandInStore) {
            if (!StandInStore.completePurchases || details !in StandInStore.products) return@synchronized null
            if (StandInStore.purchases.any { details.productId in it.products }) return result(BillingResponseCode.ITEM_ALREADY_OWNED)
            Purchase(details.productId, details.productType, "token-${details.productId}-${System.currentTimeMillis()}",
                Purchase.PurchaseState.PURCHASED, false).also { StandInStore.purchases.add(it) }
        }
        main.post {
            if (bought == null) listener?.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
            else listener?.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(bought))
        }
        return result(BillingResponseCode.OK)
    }

    /**
     * Unlike the real client, this does not check the connection, so it never answers
     * SERVICE_DISCONNECTED, even after endConnection.
     */
    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val code = synchronized(StandInStore) {
            val i = StandInStore.purchases.indexOfFirst { it.purchaseToken == params.purchaseToken }
            if (i < 0) BillingResponseCode.ITEM_NOT_OWNED
            else BillingResponseCode.OK.also { StandInStore.purchases[i] = StandInStore.purchases[i].acknowledged() }
        }
        main.post { listener.onAcknowledgePurchaseResponse(result(code)) }
    }

    /**
     * Like acknowledgePurchase, this skips the real client's not-connected check.
     */
    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val removed = synchronized(StandInStore) { StandInStore.purchases.removeAll { it.purchaseToken == params.purchaseToken } }
        val code = if (removed) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
        main.post { listener.onConsumeResponse(result(code), params.purchaseToken) }
    }

    private fun disconnected() = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected")

    private fun result(code: Int, message: String = "") =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    companion object {
        // The context is ignored.
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()
    }
}
