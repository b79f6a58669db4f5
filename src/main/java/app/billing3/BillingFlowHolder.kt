package app.billing3

import android.app.Activity
import app.billing.PurchaseRepository
import billing.flow.BillingFlowOperators
import kotlinx.coroutines.flow.Flow

/**
 * What the paywall holds: the billing connection, the plan it offers and what to do once bought.
 */
class BillingFlowHolder(activity: Activity, onPurchased: () -> Unit) {
    val manager = PurchaseRepository.getInstance(activity).also {
        it.onPurchased = onPurchased
        // Once connected, the offer is asked for again; before that, the connection asks for it.
        if (it.billingClient.isReady) it.queryProductDetails()
    }

    @Suppress("UNCHECKED_CAST")
    val state = BillingFlowOperators(2, manager.productDetails, BillingPlanBuilder(activity)) as Flow<BillingPlan?>
}
