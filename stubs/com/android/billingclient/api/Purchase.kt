// Stand-in for Google Play Billing (not served): an owned purchase.
package com.android.billingclient.api

/**
 * This is built from plain fields; the real Purchase is parsed from its JSON and signature.
 */
class Purchase(
    productId: String,
    internal val productType: String,
    val purchaseToken: String,
    val purchaseState: Int,
    val isAcknowledged: Boolean,
) {
    val products: List<String> = listOf(productId)

    internal fun acknowledged() = Purchase(products[0], productType, purchaseToken, purchaseState, true)

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
