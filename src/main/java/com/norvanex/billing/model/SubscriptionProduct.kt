package com.norvanex.billing.model

import app.calendar.period.NonePeriod
import app.calendar.period.Period

/**
 * A plan as the paywall describes it: the paid period and its formatted price, and the free trial
 * period (NonePeriod when the plan has no trial).
 */
data class SubscriptionProduct(
    val originalOfferPeriod: Period,
    val originalOfferPrice: String,
    val freeTrialPeriod: Period = NonePeriod.INSTANCE,
) {
    val isFreeTrialAvailable: Boolean
        get() = freeTrialPeriod !is NonePeriod
}
