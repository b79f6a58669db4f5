package app.premium

import android.content.Context
import app.billing.BillingStatus
import app.billing.PurchaseRepository
import app.billing3.BillingPlan
import app.billing3.BillingPlanBuilder
import billing.flow.BillingFlowOperators
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** A plan's price as the settings show it. */
data class Price(val text: String)

/** Whether the user has premium (an owned, acknowledged purchase). */
suspend fun Context.checkTrial(): Boolean = BillingStatus.isPremium(this)

/** Whether premium can be bought here: the store offers the premium product. */
fun checkAvailability(): Boolean = PurchaseRepository.instanceOrNull()?.productDetails?.value != null

/** The offered plan's price; empty while billing has not been opened. */
suspend fun loadPrice(): Price {
    val repository = PurchaseRepository.instanceOrNull() ?: return Price("")
    @Suppress("UNCHECKED_CAST")
    val plans = BillingFlowOperators(2, repository.productDetails, BillingPlanBuilder(repository.context)) as Flow<BillingPlan>
    return Price(plans.first().formattedPrice)
}
