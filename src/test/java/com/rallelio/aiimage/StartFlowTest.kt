package com.rallelio.aiimage

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.ads.control.utils.SharedPreferencesUtils
import com.rallelio.aiimage.ui.MainActivity
import com.rallelio.aiimage.ui.SplashActivity
import com.rallelio.aiimage.ui.createimage.TextToImageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.ads.control.R as AdsR

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    @Test
    fun firstRunReachesMainWithTheTextTabAndTheNextLaunchGoesStraightThere() {
        val host = AppHost().launch()
        val main = FirstRun.walk(host)
        host.idle(1000)
        assertTrue(SharedPreferencesUtils.getBoolean("language_start", false))
        assertEquals("en", SharedPreferencesUtils.getString("code_lang_display_support"))
        val shown = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(shown is TextToImageFragment && shown.isVisible)

        val again = AppHost().launch()
        again.waitFor(SplashActivity::class.java)
        again.waitFor(MainActivity::class.java)
    }

    @Test
    fun withoutAConnectionTheSplashShowsTheNoInternetDialog() {
        val host = AppHost()
        val cm = host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        host.launch()
        host.idle(2000)
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<View>(AdsR.id.btn_ok))
        assertTrue(host.top is SplashActivity)
    }
}
