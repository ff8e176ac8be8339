package com.ads.control.iap

/**
 * What the connector reports about products and purchases, free of the billing library's types.
 */
class DataWrappers {

    class ProductDetails(
        val title: String?,
        val description: String?,
        val price: String?,
        val priceAmount: Double?,
        val priceCurrencyCode: String?,
    )

    class PurchaseInfo(
        val sku: String,
        val purchaseToken: String,
        val orderId: String?,
        val isAcknowledged: Boolean,
    )
}
