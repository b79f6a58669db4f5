/*
 * Instances run as suspend functions of a CoroutineScope, and each call walks the stored purchase
 * list in order, passing tokens to the repository one after another.
 */
package app.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope

// Consumes every purchase that is not pending.
class ConsumePurchases(private val purchases: List<Purchase>, private val repository: PurchaseRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (purchase in purchases) {
            // Any state other than PENDING, including an unspecified one, passes this check.
            if (purchase.purchaseState != Purchase.PurchaseState.PENDING) {
                val purchaseToken = purchase.purchaseToken
                // An exception thrown here ends the loop, leaving purchases later in the list
                // unconsumed.
                repository.consumePurchase(purchaseToken)
            }
        }
    }
}
