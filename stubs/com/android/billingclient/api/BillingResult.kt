// Stand-in for Google Play Billing (not served): the result of a billing call.
package com.android.billingclient.api

class BillingResult private constructor(val responseCode: Int, val debugMessage: String) {
    class Builder internal constructor() {
        private var code = 0
        private var message = ""

        fun setResponseCode(code: Int): Builder = apply { this.code = code }

        fun setDebugMessage(message: String): Builder = apply { this.message = message }

        fun build() = BillingResult(code, message)
    }

    override fun toString() = "Response Code: $responseCode, Debug Message: $debugMessage"

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
