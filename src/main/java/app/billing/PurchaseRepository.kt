package app.billing

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

/**
 * The app's Play Billing connection (logged as "BillingManager"): offers the premium
 * subscription's details, learns which purchases the user owns and acknowledges new ones. Premium
 * means an owned, acknowledged purchase of the premium product.
 */
class PurchaseRepository private constructor(val context: Context) : PurchasesUpdatedListener, BillingClientStateListener {
    val billingClient: BillingClient =
        BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
    val productDetails = MutableStateFlow<ProductDetails?>(null)

    /** Null until the store has said what the user owns. */
    val isPremium = MutableStateFlow<Boolean?>(null)

    /** Called when a purchase made through the billing flow has gone through. */
    var onPurchased: (() -> Unit)? = null

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.tag("BillingManager").w("onBillingSetupFinished: $billingResult")
            isPremium.value = false
            return
        }
        queryProductDetails()
        refreshPurchases()
    }

    /** Asks the store for the premium product's offer (again: the paywall asks each time it opens). */
    fun queryProductDetails() {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(PRODUCT_ID)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        billingClient.queryProductDetailsAsync(params) { _, list -> productDetails.value = list.firstOrNull() }
    }

    override fun onBillingServiceDisconnected() {
        Timber.tag("BillingManager").w("onBillingServiceDisconnected")
    }

    fun refreshPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) onPurchases(purchases) else isPremium.value = false
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Timber.tag("BillingManager").d("onPurchasesUpdated: $billingResult")
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return
        onPurchases(purchases)
        if (purchases.any { it.isPremium() }) onPurchased?.invoke()
    }

    private fun onPurchases(purchases: List<Purchase>) {
        val owned = purchases.filter { it.isPremium() }
        for (purchase in owned.filter { !it.isAcknowledged }) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient.acknowledgePurchase(params) { result ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) refreshPurchases()
            }
        }
        isPremium.value = owned.any { it.isAcknowledged }
    }

    private fun Purchase.isPremium() = purchaseState == Purchase.PurchaseState.PURCHASED && PRODUCT_ID in products

    suspend fun consumePurchase(purchaseToken: String) {
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        suspendCoroutine { cont -> billingClient.consumeAsync(params) { _, _ -> cont.resume(Unit) } }
        refreshPurchases()
    }

    companion object {
        const val PRODUCT_ID = "premium"

        @Volatile
        private var instance: PurchaseRepository? = null

        /** The connection, when something has opened it already. */
        @JvmStatic
        fun instanceOrNull(): PurchaseRepository? = instance

        /** The application's connection (one per application: a new one after the app restarts). */
        @JvmStatic
        fun getInstance(context: Context): PurchaseRepository = synchronized(this) {
            instance?.takeIf { it.context === context.applicationContext }
                ?: PurchaseRepository(context.applicationContext).also { instance = it }
        }
    }
}
