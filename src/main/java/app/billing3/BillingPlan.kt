/*
 * Holds a plan's trial flag and price texts; EMPTY supplies blank defaults.
 */
package app.billing3

data class BillingPlan(
    val hasFreeTrial: Boolean,
    val formattedPrice: String,
    val fullText: String
) {
    companion object {
        val EMPTY = BillingPlan(hasFreeTrial = false, formattedPrice = "", fullText = "")
    }
}
