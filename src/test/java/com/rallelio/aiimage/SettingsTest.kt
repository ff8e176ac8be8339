/*
 * Test the settings screen: the language row, and the actions of the rows below the premium row.
 * openSettings taps main's settings button and waits until a given row index has a view holder.
 * clickRow then taps the btn_setting inside that row and idles. The language test picks Spanish
 * through FirstRun.walk and compares the tab labels on the new main screen. The row test goes
 * through rows 2 to 5, then row 0, checking the intent or dialog each one produces.
 */
package com.rallelio.aiimage

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.activity.InAppActivityNew
import com.ads.control.activity.SelectLanguageStart
import com.ads.control.rate.DialogRataNew
import com.rallelio.aiimage.ui.MainActivity
import com.rallelio.aiimage.ui.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.ads.control.R as AdsR

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /** Opens settings from the main screen; returns its rows once the given one is laid out. */
    private fun openSettings(host: AppHost, main: android.app.Activity, row: Int): RecyclerView {
        main.findViewById<View>(R.id.btn_setting).performClick()
        val rows = host.waitFor(SettingActivity::class.java).findViewById<RecyclerView>(R.id.rcv_setting)
        // Only laid-out rows have view holders; waiting for the highest index needed makes every
        // lower one usable too.
        host.until { rows.findViewHolderForAdapterPosition(row) != null }
        return rows
    }

    private fun clickRow(host: AppHost, rows: RecyclerView, position: Int) {
        // The tap goes to the row's inner btn_setting, not to the row view itself.
        rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.btn_setting).performClick()
        host.idle(300)
    }

    @Test
    fun anotherLanguageChosenInSettingsChangesTheMainScreen() {
        val host = AppHost().launch()
        val main = FirstRun.walk(host)
        host.idle(2000)
        // The app starts in English, which sets the baseline for the check after switching.
        assertEquals("Text", main.findViewById<TextView>(R.id.tv_tab_text).text.toString())

        // Row 0 is the premium row (remote enable_iap, not pro); row 1 is the language.
        clickRow(host, openSettings(host, main, 1), 1)

        val language = host.waitFor(SelectLanguageStart::class.java)
        // The language list fills in asynchronously; the test waits until Spanish is in it.
        host.until { language.listLang.any { it.lang_code == "es" } }
        val spanish = language.listLang.indexOfFirst { it.lang_code == "es" }
        // FirstRun.walk is given Spanish's index in listLang, so it picks that language.
        val main2 = FirstRun.walk(host, spanish)
        host.idle(1000)

        // Switching language brings up a new MainActivity instance.
        assertNotSame(main, main2)
        assertEquals("Texto", main2.findViewById<TextView>(R.id.tv_tab_text).text.toString())
        assertEquals("Generar", main2.findViewById<TextView>(R.id.text_generate).text.toString())
    }

    @Test
    fun eachSettingsRowBelowThePremiumRowDoesWhatItNames() {
        val host = AppHost().launch()
        val main = FirstRun.walk(host)
        host.idle(2000)
        // Row 5 is the highest row the test taps, so waiting for it makes rows 0 to 5 available.
        val rows = openSettings(host, main, 5)
        fun click(position: Int) = clickRow(host, rows, position)

        click(2)
        val mail = host.outside.last()
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The feedback row mails exactly one recipient.
        assertEquals("feedback@rallelio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        click(3)
        assertEquals("market://developer?id=Rallelio", host.outside.last().dataString)
        click(4)
        val share = host.outside.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.rallelio.aiimage"))
        click(5)
        assertTrue(ShadowDialog.getLatestDialog() is DialogRataNew)
        // The rate dialog is dismissed so it does not cover the row tapped next.
        ShadowDialog.getLatestDialog().dismiss()
        // Row 0 comes last, because it opens the purchase screen over settings.
        click(0)
        host.waitFor(InAppActivityNew::class.java)
    }
}
