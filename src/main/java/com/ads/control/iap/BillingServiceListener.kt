package com.ads.control.iap

/**
 * billingResponseCode may be null. Prices arrive keyed by IAP key, and each key can map to several
 * product details.
 */
interface BillingServiceListener {
    /**
     * A callback function that is invoked whenever a purchase fails. Contains the original purchase
     * data and any Google Play response error code for further processing.
     *
     * @param purchaseInfo data containing the particular IAP product and user data that failed a purchase
     * @param billingResponseCode Google Play response code, if any. [BillingClient.BillingResponseCode]
     */
    fun onPurchaseFailed(purchaseInfo: DataWrappers.PurchaseInfo, billingResponseCode: Int?)

    /**
     * Called when IAPKeyPrices is updated
     * @param iapKeyPrices product details for each IAP key.
     */
    fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>)
}
