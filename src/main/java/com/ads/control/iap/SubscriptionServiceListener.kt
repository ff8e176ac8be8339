/*
 * Callbacks for subscriptions bought or restored, added to the BillingServiceListener callbacks.
 */
package com.ads.control.iap

interface SubscriptionServiceListener : BillingServiceListener {
    fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo)

    fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo)
}
