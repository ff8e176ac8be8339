/*
 * Wraps a Play Billing client built on the application context and starts its connection as soon
 * as the object is made. When setup succeeds, it queries details for in-app keys (non-consumable
 * plus consumable) and for subscription keys, caches them in productDetails and sends wrapped
 * prices to listeners, then reports items already bought as restored. purchase and subscribe both
 * go through launch, which needs a cached product and remembers the sku so that the purchase
 * callback can name it on failure. Events for subscription keys go to subscription listeners; all
 * others go to purchase listeners.
 */
package com.ads.control.iap

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Connects to Play Billing, reports prices of the given products, restores owned ones and runs
 * purchases. Consumable products are consumed once bought; the others are acknowledged.
 */
class IapConnector(
    context: Context,
    private val nonConsumableKeys: List<String>,
    private val consumableKeys: List<String>,
    private val subscriptionKeys: List<String>,
    private val key: String?,
    private val enableLogging: Boolean,
) {
    /**
     * Listeners added after setup has finished miss onConnected and the first price and restore
     * reports, because those fire from the setup callback.
     */
    private val connectionListeners = mutableListOf<BillingClientConnectionListener>()
    private val purchaseListeners = mutableListOf<PurchaseServiceListener>()
    private val subscriptionListeners = mutableListOf<SubscriptionServiceListener>()
    /**
     * Filled only by successful detail queries; launch fails with ITEM_UNAVAILABLE for any sku
     * missing here, including before the queries return.
     */
    private val productDetails = mutableMapOf<String, ProductDetails>()
    /**
     * Last sku passed to launch; onPurchasesUpdated reports failures under this sku, since the
     * billing result carries none.
     */
    private var pendingSku = ""

    /**
     * This listener is the one route by which finished or failed purchase flows come back, through
     * onPurchasesUpdated.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener { result, purchases -> onPurchasesUpdated(result, purchases) }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // Listeners get the response code either way; queries and restores run only on OK.
                val ok = result.responseCode == BillingClient.BillingResponseCode.OK
                log("billing setup: ${result.responseCode}")
                connectionListeners.forEach { it.onConnected(ok, result.responseCode) }
                if (ok) {
                    queryProducts(BillingClient.ProductType.INAPP, nonConsumableKeys + consumableKeys)
                    queryProducts(BillingClient.ProductType.SUBS, subscriptionKeys)
                    restore(BillingClient.ProductType.INAPP)
                    restore(BillingClient.ProductType.SUBS)
                }
            }

            // A lost connection reaches listeners as not connected, with SERVICE_DISCONNECTED as
            // the code.
            override fun onBillingServiceDisconnected() {
                connectionListeners.forEach { it.onConnected(false, BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) }
            }
        })
    }

    fun addBillingClientConnectionListener(listener: BillingClientConnectionListener) {
        connectionListeners.add(listener)
    }

    fun addPurchaseListener(listener: PurchaseServiceListener) {
        purchaseListeners.add(listener)
    }

    fun addSubscriptionListener(listener: SubscriptionServiceListener) {
        subscriptionListeners.add(listener)
    }

    /**
     * Products and subscriptions take the same path; the product type comes from the cached
     * details.
     */
    fun purchase(activity: Activity, sku: String, obfuscatedAccountId: String?, obfuscatedProfileId: String?) {
        launch(activity, sku, obfuscatedAccountId, obfuscatedProfileId)
    }

    fun subscribe(activity: Activity, sku: String, obfuscatedAccountId: String?, obfuscatedProfileId: String?) {
        launch(activity, sku, obfuscatedAccountId, obfuscatedProfileId)
    }

    private fun launch(activity: Activity, sku: String, accountId: String?, profileId: String?) {
        val details = productDetails[sku]
        if (details == null) {
            fail(sku, BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)
            return
        }
        pendingSku = sku
        val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // Subscriptions use the first offer's token; when the offer list is null or empty, no
        // token is set.
        details.subscriptionOfferDetails?.firstOrNull()?.let { product.setOfferToken(it.offerToken) }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product.build()))
        accountId?.let { params.setObfuscatedAccountId(it) }
        profileId?.let { params.setObfuscatedProfileId(it) }
        billingClient.launchBillingFlow(activity, params.build())
    }

    private fun queryProducts(type: String, keys: List<String>) {
        // An empty key list sends no request, so that type never gets a price update.
        if (keys.isEmpty()) return
        val params = QueryProductDetailsParams.newBuilder().setProductList(keys.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
        }).build()
        billingClient.queryProductDetailsAsync(params) { result, list ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryProductDetailsAsync
            val prices = mutableMapOf<String, List<DataWrappers.ProductDetails>>()
            for (details in list) {
                productDetails[details.productId] = details
                prices[details.productId] = wrap(details)
            }
            // Each query reports only its own type's prices, so subscription and in-app prices
            // arrive as separate maps.
            if (type == BillingClient.ProductType.SUBS) subscriptionListeners.forEach { it.onPricesUpdated(prices) }
            else purchaseListeners.forEach { it.onPricesUpdated(prices) }
        }
    }

    /**
     * A one-time price wins; otherwise every pricing phase of every offer becomes an entry, so a
     * trial phase plus a monthly phase gives two. Micros are divided by a million, for example
     * 990000 becomes 0.99.
     */
    private fun wrap(details: ProductDetails): List<DataWrappers.ProductDetails> {
        details.oneTimePurchaseOfferDetails?.let {
            return listOf(DataWrappers.ProductDetails(details.title, details.description, it.formattedPrice,
                it.priceAmountMicros / 1_000_000.0, it.priceCurrencyCode))
        }
        return details.subscriptionOfferDetails.orEmpty().flatMap { offer ->
            offer.pricingPhases.pricingPhaseList.map {
                DataWrappers.ProductDetails(details.title, details.description, it.formattedPrice,
                    it.priceAmountMicros / 1_000_000.0, it.priceCurrencyCode)
            }
        }
    }

    private fun restore(type: String) {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, purchases ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryPurchasesAsync
            for (purchase in purchases) {
                // Pending or unspecified purchases are skipped and not reported as restored.
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
                // A purchase holding several products gives one restore event per product.
                for (info in infos(purchase)) {
                    if (type == BillingClient.ProductType.SUBS) subscriptionListeners.forEach { it.onSubscriptionRestored(info) }
                    else purchaseListeners.forEach { it.onProductRestored(info) }
                }
            }
        }
    }

    private fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Any non-OK code, user cancellation included, or a null list is reported as a failure of
        // pendingSku.
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            fail(pendingSku, result.responseCode)
            return
        }
        for (purchase in purchases) {
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            for (info in infos(purchase)) {
                // Consumables are consumed and others acknowledged if still unacknowledged; both
                // results are ignored.
                when (info.sku) {
                    in consumableKeys -> billingClient.consumeAsync(
                        ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) { _, _ -> }
                    else -> if (!purchase.isAcknowledged) billingClient.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) { }
                }
                // Listeners hear of the purchase at once, without waiting for consume or
                // acknowledge to finish.
                if (info.sku in subscriptionKeys) subscriptionListeners.forEach { it.onSubscriptionPurchased(info) }
                else purchaseListeners.forEach { it.onProductPurchased(info) }
            }
        }
    }

    /**
     * Each product in a purchase shares its token, order id and acknowledged state.
     */
    private fun infos(purchase: Purchase) = purchase.products.map {
        DataWrappers.PurchaseInfo(it, purchase.purchaseToken, purchase.orderId, purchase.isAcknowledged)
    }

    private fun fail(sku: String, code: Int) {
        log("purchase failed: $code")
        // With no purchase to describe, the info carries an empty token and a null order id.
        val info = DataWrappers.PurchaseInfo(sku, "", null, false)
        // Routing uses subscriptionKeys, so a failure for any other sku goes to purchase
        // listeners.
        if (sku in subscriptionKeys) subscriptionListeners.forEach { it.onPurchaseFailed(info, code) }
        else purchaseListeners.forEach { it.onPurchaseFailed(info, code) }
    }

    private fun log(message: String) {
        if (enableLogging) Log.d("IapConnector", message)
    }
}
