// Stand-in for Google Play Billing (not served): the parameter objects of the billing calls.
package com.android.billingclient.api

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String?) {
        class Builder internal constructor() {
            private var details: ProductDetails? = null
            private var token: String? = null

            fun setProductDetails(details: ProductDetails): Builder = apply { this.details = details }

            fun setOfferToken(token: String): Builder = apply { this.token = token }

            /**
             * No offer token is needed here, even for a subscription; the real builder requires
             * one when the product has subscription offers.
             */
            fun build() = ProductDetailsParams(checkNotNull(details) { "ProductDetails is required" }, token)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list: List<ProductDetailsParams> = emptyList()

        fun setProductDetailsParamsList(list: List<ProductDetailsParams>): Builder = apply { this.list = list }

        /**
         * An empty list is accepted here, unlike the real builder, which throws; launchBillingFlow
         * then answers DEVELOPER_ERROR.
         */
        fun build() = BillingFlowParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var id = ""
            private var type = ""

            fun setProductId(id: String): Builder = apply { this.id = id }

            fun setProductType(type: String): Builder = apply { this.type = type }

            fun build() = Product(id, type)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list: List<Product> = emptyList()

        fun setProductList(list: List<Product>): Builder = apply { this.list = list }

        /**
         * This accepts an empty list, which the real builder rejects.
         */
        fun build() = QueryProductDetailsParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var type = ""

        fun setProductType(type: String): Builder = apply { this.type = type }

        fun build() = QueryPurchasesParams(type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token = ""

        fun setPurchaseToken(token: String): Builder = apply { this.token = token }

        fun build() = AcknowledgePurchaseParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token = ""

        fun setPurchaseToken(token: String): Builder = apply { this.token = token }

        fun build() = ConsumeParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
