/*
 * Drive the app's history screens end to end and check them against what lands in UserDatabase.
 * Each test launches the app through AppHost, walks the first-run screens with FirstRun, and only
 * then seeds rows, so the data is in place before the history list first loads. The first test
 * checks three things: the list puts the newest row first, opening it drops a row dated days back,
 * and the remove button deletes a row. openNewest and regenerateNewest both start from the main
 * screen and open row 0's detail. The regeneration test uses them twice, finishing the two screens
 * it opened in between, and the share test uses openNewest to reach a detail screen.
 */
package com.rallelio.aiimage

import android.view.View
import android.widget.TextView
import com.rallelio.aiimage.database.UserDatabase
import com.rallelio.aiimage.databinding.ActivityHistoryBinding
import com.rallelio.aiimage.model.local.ImageUser
import com.rallelio.aiimage.ui.HistoryActivity
import kotlinx.coroutines.runBlocking
import com.rallelio.aiimage.di.BuildConfig
import com.rallelio.aiimage.ui.HistoryDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    @Test
    fun theListShowsTheNewestFirstPurgesOldRowsAndDeletes() {
        val host = AppHost().launch()
        val main = FirstRun.walk(host)
        host.idle(1000)
        // The rows carry their date as text in this pattern, so the screen under test has to parse
        // it back to judge each row's age.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val now = System.currentTimeMillis()
        val db = UserDatabase.getInstance(host.app)
        runBlocking {
            // Long arithmetic dates this row 8 × 24 × 3600 × 1000 = 691,200,000 ms (eight days)
            // back; the later checks expect it to be gone.
            db.insertImage(ImageUser(-1, "an old fox", "http://127.0.0.1:1/old.png", format.format(now - 8L * 24 * 3600 * 1000), 2, "1-1", 1))
            // 3600 × 1000 = 3,600,000 ms puts this row one hour back, which is recent enough to
            // stay in the list.
            db.insertImage(ImageUser(-1, "a red fox", "http://127.0.0.1:1/a.png", format.format(now - 3600 * 1000), 2, "1-1", 1))
            db.insertImage(ImageUser(-1, "a blue bird", "http://127.0.0.1:1/b.png", format.format(now), 3, "16-9", 1))
        }

        main.findViewById<View>(R.id.btn_history).performClick()
        val history = host.waitFor(HistoryActivity::class.java)
        val binding = ActivityHistoryBinding.bind(history.findViewById(R.id.main))
        // Waits until the RecyclerView has laid out row 0, so the `!!` two lines down cannot hit
        // null.
        host.until { binding.rcvHistory.findViewHolderForAdapterPosition(0) != null }
        host.idle(500)
        val first = binding.rcvHistory.findViewHolderForAdapterPosition(0)!!.itemView
        // Row 0 shows the row inserted last with the current time, so the list is sorted newest
        // first.
        assertEquals("a blue bird", first.findViewById<TextView>(R.id.tv_enter_prompt).text.toString())
        // Opening history has already removed the eight-day-old row from the database; the two
        // survivors come back in insertion order, not display order.
        assertEquals(listOf("a red fox", "a blue bird"), runBlocking { db.getAllImage().getOrThrow() }.map { it.prompt })

        // Removing row 0 deletes the blue bird row from both the list and the database.
        first.findViewById<View>(R.id.rltRemove).performClick()
        host.idle(500)
        assertEquals(listOf("a red fox"), runBlocking { db.getAllImage().getOrThrow() }.map { it.prompt })
        // One row is left, so the empty-state image stays hidden.
        assertEquals(View.GONE, binding.imgEmpty.visibility)
        val left = binding.rcvHistory.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("a red fox", left.findViewById<TextView>(R.id.tv_enter_prompt).text.toString())
    }

    /**
     * Opens history from the main screen and taps row 0's button, which is the newest row because
     * the list is sorted newest first; it returns the detail activity that opens.
     */
    private fun openNewest(host: AppHost, main: android.app.Activity): HistoryDetailActivity {
        main.findViewById<View>(R.id.btn_history).performClick()
        val history = host.waitFor(HistoryActivity::class.java)
        val list = ActivityHistoryBinding.bind(history.findViewById(R.id.main)).rcvHistory
        host.until { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_history).performClick()
        return host.waitFor(HistoryDetailActivity::class.java)
    }

    /** Opens the newest row's detail and regenerates it (watching the ad); returns the new image's URL. */
    private fun regenerateNewest(host: AppHost, main: android.app.Activity): Pair<String, String> {
        val detail = openNewest(host, main)
        // The URL is read before the tap so that the wait below can tell when the detail has taken
        // a new one.
        val before = detail.imageUser!!.imageUrl
        detail.findViewById<View>(R.id.btn_regenerate).performClick()
        host.idle(300)
        // Regenerating shows a dialog first; its btn_generate is the button that watches the ad
        // and lets the work go on.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_generate).performClick()
        // Waits up to 60 s for the detail's imageUser to carry a different URL.
        host.until(60000) { detail.imageUser!!.imageUrl != before }
        return before to detail.imageUser!!.imageUrl
    }

    @Test
    fun regeneratingATextAndAnEnhanceRowFromTheirDetailShowsNewResults() {
        // AiServerProcess is started before the app, so regeneration has a server to answer it.
        AiServerProcess.start()
        val host = AppHost().launch()
        val main = FirstRun.walk(host)
        host.idle(1000)
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis())
        val db = UserDatabase.getInstance(host.app)
        runBlocking { db.insertImage(ImageUser(-1, "a red fox", "http://127.0.0.1:1/a.png", now, 2, "1-1", 1)) }
        val (oldText, newText) = regenerateNewest(host, main)
        assertNotEquals(oldText, newText)
        // A result whose URL starts with BuildConfig.BASE_URL came back from the server, not from
        // the seeded loopback URL.
        assertTrue(newText, newText.startsWith(BuildConfig.BASE_URL))
        // The two finishes close the detail and then the history screen, which leaves main on top
        // so openNewest can tap btn_history again.
        host.top!!.finish()
        host.idle(500)
        host.top!!.finish()
        host.idle(500)

        // Writes a real 120×80 PNG into the cache, so the file Uri stored in the next row points
        // at an image that can be read.
        val photo = java.io.File(host.app.cacheDir, "source.png")
        photo.outputStream().use {
            android.graphics.Bitmap.createBitmap(120, 80, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        // This row has a file Uri where the text row had its prompt, and the same timestamp
        // string; openNewest takes whatever is in row 0, and the test expects that to be this row.
        runBlocking { db.insertImage(ImageUser(-1, android.net.Uri.fromFile(photo).toString(), "http://127.0.0.1:1/e.png", now, 2, "general", 2)) }
        val (oldEnhanced, newEnhanced) = regenerateNewest(host, main)
        assertNotEquals(oldEnhanced, newEnhanced)
        assertTrue(newEnhanced, newEnhanced.startsWith(BuildConfig.BASE_URL))
    }

    @Test
    fun sharingARowSendsTheAppsStoreLink() {
        val host = AppHost().launch()
        val main = FirstRun.walk(host)
        host.idle(1000)
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis())
        runBlocking { UserDatabase.getInstance(host.app).insertImage(ImageUser(-1, "a red fox", "http://127.0.0.1:1/a.png", now, 2, "1-1", 1)) }
        openNewest(host, main).findViewById<View>(R.id.btn_share).performClick()
        host.idle(300)
        // host.outside collects intents that leave the app; a share goes out as a chooser that
        // wraps the send intent in EXTRA_INTENT.
        val share = host.outside.last().getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        // The shared text ends with the Play details query for the app's own package.
        assertTrue(share.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.endsWith("details?id=com.rallelio.aiimage"))
    }
}
