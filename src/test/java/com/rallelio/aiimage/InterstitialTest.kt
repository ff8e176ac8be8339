/*
 * Check that the interstitial between main and settings shows once its remote minimum interval has
 * passed, and that settings opens after it.
 */
package com.rallelio.aiimage

import android.view.View
import com.ads.control.activity.AdApperActivity
import com.rallelio.aiimage.ui.SettingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterstitialTest {
    @Test
    fun theInterstitialBetweenMainAndSettingsShowsOnceItsDistanceHasPassedThenSettingsOpen() {
        val host = AppHost().launch()
        val main = FirstRun.walk(host)
        // Remote inter_distance is 30 s of real time since the last full-screen ad (the start's).
        Thread.sleep(31000)
        main.findViewById<View>(R.id.btn_setting).performClick()
        // Both waits must succeed in this order: first the ad activity, then the settings screen
        // it gives way to.
        host.waitFor(AdApperActivity::class.java)
        host.waitFor(SettingActivity::class.java)
    }
}
