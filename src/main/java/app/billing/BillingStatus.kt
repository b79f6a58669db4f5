package app.billing

import android.content.Context
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

object BillingStatus {
    /** Whether the store reports an owned, acknowledged premium purchase; waits for its answer. */
    suspend fun isPremium(context: Context): Boolean =
        PurchaseRepository.getInstance(context).isPremium.filterNotNull().first()

    /** Without waiting: true only when the store has already reported the premium purchase. */
    @JvmStatic
    fun isAdFree(context: Context): Boolean = PurchaseRepository.getInstance(context).isPremium.value == true
}
