/*
 * Callbacks for one-time products bought or restored, added to the BillingServiceListener
 * callbacks.
 */
package com.ads.control.iap

interface PurchaseServiceListener : BillingServiceListener {
    fun onProductPurchased(purchaseInfo: DataWrappers.PurchaseInfo)

    fun onProductRestored(purchaseInfo: DataWrappers.PurchaseInfo)
}
