/*
 * Check the purchase screen and what a purchase changes. The screen is opened from main's premium
 * icon; its plan labels must be filled, and the user must still be free. The test then plays Play
 * Billing's answer by calling IapConnector's private onPurchasesUpdated on the screen's connector.
 * It ends by checking that a pro user's interstitial request runs its continuation at once.
 */
package com.rallelio.aiimage

import android.view.View
import android.widget.TextView
import com.ads.control.activity.InAppActivityNew
import com.ads.control.admob.AdmobHelp
import com.ads.control.utils.SharedPreferencesUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.ads.control.iap.IapConnector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.ads.control.R as AdsR

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @Test
    fun thePurchaseScreenShowsItsPlansAndOnlyABoughtProductMakesTheUserPro() {
        val host = AppHost().launch()
        val main = FirstRun.walk(host)
        host.idle(3000)
        main.findViewById<View>(R.id.ic_premium).performClick()
        val store = host.waitFor(InAppActivityNew::class.java)
        host.idle(2000)
        // Each of the three plan-time labels and the first and third price labels must have text.
        for (plan in listOf(AdsR.id.txt_time_1, AdsR.id.txt_time_2, AdsR.id.txt_time_3, AdsR.id.txt_price_1, AdsR.id.txt_price_3)) {
            assertTrue(store.findViewById<TextView>(plan).text.isNotEmpty())
        }
        // Play's billing service does not answer here: the user stays free.
        assertFalse(SharedPreferencesUtils.isPro())

        // The test plays the store answering a purchase of the lifetime product.
        val bought = Purchase("""{"orderId":"GPA.0001","packageName":"${host.app.packageName}",
            "productId":"${host.app.getString(AdsR.string.pro_key_new)}","purchaseState":0,
            "purchaseToken":"token-1","acknowledged":true}""", "")
        // onPurchasesUpdated is not public, so reflection makes it accessible and calls it with an
        // OK result and the single lifetime purchase.
        IapConnector::class.java.getDeclaredMethod("onPurchasesUpdated", BillingResult::class.java, List::class.java)
            .apply { isAccessible = true }
            .invoke(store.billingConnector, BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(bought))
        // Idling lets the purchase handling finish on the main thread before pro is checked.
        host.idle(500)
        assertTrue(SharedPreferencesUtils.isPro())

        // Pro users get no ad: the interstitial's continuation runs at once.
        var continued = false
        AdmobHelp.getInstance().showInterstitialAd { continued = true }
        // The check comes with no idle in between, so the continuation must have run inside the
        // call.
        assertEquals(true, continued)
    }
}
