/*
 * Test the rate and exit dialogs opened from main's back press. `rate` launches the app and
 * presses back, then checks that DialogRataNew shows. It sets the stars and the icon that follows
 * them, taps rate, and returns the host and main. Three stars send feedback mail and set
 * show_rate, after which back offers the exit dialog. Five stars ask Play for a review and end on
 * the store page.
 */
package com.rallelio.aiimage

import android.content.Intent
import android.widget.RatingBar
import android.widget.TextView
import com.ads.control.activity.ThankYouActivity
import com.ads.control.rate.DialogExitNew
import com.ads.control.rate.DialogRataNew
import com.ads.control.utils.SharedPreferencesUtils
import com.rallelio.aiimage.ui.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.ads.control.R as AdsR

@RunWith(RobolectricTestRunner::class)
class RateAndExitTest {

    /** Starts the app, goes back on the main screen and gives the rate dialog that shows the stars. */
    private fun rate(stars: Float): Pair<AppHost, MainActivity> {
        val host = AppHost().launch()
        val main = FirstRun.walk(host)
        host.idle(2000)

        // The first back press on main shows the rate dialog instead of leaving.
        main.onBackPressed()
        host.idle(300)
        val rate = ShadowDialog.getLatestDialog()
        assertTrue(rate is DialogRataNew && rate.isShowing)
        rate.findViewById<RatingBar>(AdsR.id.rtb).rating = stars
        // The icon follows the stars.
        val icon = rate.findViewById<android.widget.ImageView>(AdsR.id.imgIcon).drawable
        // For 3f, the expected resource is looked up by the name ads_ic_star_3; the icon drawable
        // must have been created from that resource.
        assertEquals(host.app.resources.getIdentifier("ads_ic_star_${stars.toInt()}", "drawable", host.app.packageName), shadowOf(icon).createdFromResId)
        rate.findViewById<TextView>(AdsR.id.btnRate).performClick()
        return host to main
    }

    @Test
    fun threeStarsSendFeedbackAndBackAfterRatingOffersTheExit() {
        val (host, main) = rate(3f)
        // A low rating starts a send intent straight away.
        val mail = shadowOf(host.app).peekNextStartedActivity()
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The mail goes to the app's feedback address as its only recipient.
        assertArrayEquals(arrayOf("feedback@rallelio.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // show_rate is set to true after the feedback path.
        assertTrue(SharedPreferencesUtils.getBoolean("show_rate", false))
        host.idle(300)

        // With show_rate set, the next back press shows DialogExitNew instead of the rate dialog.
        main.onBackPressed()
        host.idle(300)
        val exit = ShadowDialog.getLatestDialog()
        assertTrue(exit is DialogExitNew && exit.isShowing)
        exit.findViewById<TextView>(AdsR.id.btn_exit).performClick()
        host.waitFor(ThankYouActivity::class.java)
        // Exiting opens ThankYouActivity and ends main.
        assertTrue(main.isFinishing || main.isDestroyed)
    }

    @Test
    fun fiveStarsAskPlayForAReviewAndElseOpenTheStorePage() {
        val (host, _) = rate(5f)
        // No Play Store here: the review request fails, the store page opens and the dialog may
        // come back.
        host.until { host.outside.any { it.action == Intent.ACTION_VIEW } }
        assertEquals("market://details?id=com.rallelio.aiimage", host.outside.last().dataString)
        // Unlike the three-star path, this one leaves show_rate false.
        assertFalse(SharedPreferencesUtils.getBoolean("show_rate", false))
    }
}
