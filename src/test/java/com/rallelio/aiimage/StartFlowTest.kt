/*
 * Test the launch path from the splash screen. One test walks first run, checks the saved language
 * flags and the shown text fragment, then launches a second time and expects to go from splash
 * straight to main. Another sets a high remote version_force_update after launch, and expects
 * exactly one update dialog whose positive button opens the store. The last one clears the active
 * network before launch and expects the splash to stay behind its no-internet dialog.
 */
package com.rallelio.aiimage

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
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
        // First run stores that the start language was chosen, and which code was chosen.
        assertTrue(SharedPreferencesUtils.getBoolean("language_start", false))
        assertEquals("en", SharedPreferencesUtils.getString("code_lang_display_support"))
        val shown = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(shown is TextToImageFragment && shown.isVisible)

        // A second AppHost keeps the stored preferences, so this launch skips the first-run
        // screens.
        val again = AppHost().launch()
        again.waitFor(SplashActivity::class.java)
        again.waitFor(MainActivity::class.java)
    }

    @Test
    fun aForcedUpdateHoldsTheSplashBehindOneDialogThatOpensTheStore() {
        val host = AppHost().launch()
        host.idle(500)
        // The remote config asks for a version above the app's.
        val config = FirebaseRemoteConfig.getInstance()
        // The app's XML defaults are loaded again with version_force_update replaced by "99.0";
        // Map `+` puts the new value over the XML one.
        config.setDefaultsAsync(DefaultsXmlParser.getDefaultsFromXml(host.app, AdsR.xml.remote_config_defaults) + ("version_force_update" to "99.0"))
        // setDefaultsAsync is asynchronous, so the test waits until the new value can be read.
        host.until { config.getString("version_force_update") == "99.0" }
        // Eight seconds give the splash time to run its version check.
        host.idle(8000)

        val updates = ShadowDialog.getShownDialogs().filter { it is AlertDialog && it.isShowing }
        // Only one visible AlertDialog may be on screen, even after the long idle.
        assertEquals(1, updates.size)
        (updates.single() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.idle()
        assertEquals("market://details?id=com.rallelio.aiimage", host.outside.last().dataString)
        // After the store is opened, the splash stays on top instead of moving on.
        assertTrue(host.top is SplashActivity)
    }

    @Test
    fun withoutAConnectionTheSplashShowsTheNoInternetDialog() {
        // The host is built without launching, so the network can be cleared before the splash
        // starts.
        val host = AppHost()
        val cm = host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network tells the app there is no connection.
        shadowOf(cm).setActiveNetworkInfo(null)
        host.launch()
        host.idle(2000)
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        // The dialog is the one with the ads library's btn_ok.
        assertNotNull(dialog.findViewById<View>(AdsR.id.btn_ok))
        assertTrue(host.top is SplashActivity)
    }
}
