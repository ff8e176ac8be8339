package com.rallelio.aiimage

import android.content.pm.PackageManager
import android.graphics.Color
import android.view.View
import com.rallelio.aiimage.database.UserDatabase
import com.rallelio.aiimage.databinding.ActivityImageResultEnhanceBinding
import com.rallelio.aiimage.databinding.ActivityImageResultRestoreBinding
import com.rallelio.aiimage.databinding.FragmentEnhanceBinding
import com.rallelio.aiimage.databinding.FragmentRestoreBinding
import com.rallelio.aiimage.ui.MainActivity
import com.rallelio.aiimage.ui.enhnace.ImageResultEnhanceActivity
import com.rallelio.aiimage.ui.restore.ImageResultRestoreActivity
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EnhanceAndRestoreTest {
    private lateinit var host: AppHost
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        // This runs before the launch so the server already answers when AppHost's waits let real
        // time pass; start returns at once if the process is alive or the server answers.
        AiServerProcess.start()
        host = AppHost().launch()
        // This is added before any pick, so the crop request lands in host.asked() for
        // Gallery.pick instead of AppHost starting UCropActivity itself.
        host.answeredByTest += UCropActivity::class.java.name
        main = FirstRun.walk(host)
        // Three seconds of main-thread time let the timers and posts of the first screen run
        // before a tab is tapped.
        host.idle(3000)
    }

    /**
     * The click is followed by a second of idling for the fragment transaction, then it returns
     * the view of whatever fragment fills fragmentContainer; the !! throws if none does.
     */
    private fun openTab(id: Int): View {
        main.findViewById<View>(id).performClick()
        host.idle(1000)
        return main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView()
    }

    /**
     * Picks a 300x200 grey photo on the restore tab and waits up to the default 30 seconds of real
     * time for imgSelected to show it, failing through check otherwise.
     */
    private fun restoreTabWithAGreyPhoto(): FragmentRestoreBinding {
        val tab = FragmentRestoreBinding.bind(openTab(R.id.bt_tab_restore))
        Gallery.pick(host, tab.btnUpload, 300, 200, Color.GRAY)
        check(host.until { tab.imgSelected.drawable != null }) { "the photo did not load" }
        return tab
    }

    /** Opens the first enhance sample and waits until its result screen shows both sizes. */
    private fun sampleResult(): ImageResultEnhanceActivity {
        // The sample card starts the result screen with no upload or generate step; 60 seconds are
        // allowed for the screen and again for its sizes.
        FragmentEnhanceBinding.bind(openTab(R.id.bt_tab_enhance)).rcvSample.btnSample1.performClick()
        val screen = host.waitFor(ImageResultEnhanceActivity::class.java, 60000)
        val result = ActivityImageResultEnhanceBinding.bind(AppHost.content(screen))
        assertTrue(host.until(60000) { result.tvSizeNewTitle.text.endsWith("px") })
        return screen
    }

    /**
     * Blocks on the database read, keeps each row's type in the order getAllImage returns, and
     * fails the test through getOrThrow if the read failed.
     */
    private fun rowTypes() = runBlocking { UserDatabase.getInstance(host.app).getAllImage().getOrThrow() }.map { it.type }

    @Test
    fun anEnhancedPhotoIsTwiceItsSizeOnTheResultAndInHistory() {
        val tab = FragmentEnhanceBinding.bind(openTab(R.id.bt_tab_enhance))
        Gallery.pick(host, tab.btnUpload, 300, 200)
        check(host.until { tab.imgSelected.drawable != null }) { "the photo did not load" }
        tab.rcvSelected.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // general, 2x
        tab.btnGenerate.performClick()

        // The result screen fills its size labels only after it loads, so the new size is polled
        // until it ends in px.
        val screen = host.waitFor(ImageResultEnhanceActivity::class.java, 60000)
        val result = ActivityImageResultEnhanceBinding.bind(AppHost.content(screen))
        assertTrue(host.until(60000) { result.tvSizeNewTitle.text.endsWith("px") })
        // With the 2x option chosen above, 300x200 doubles to 600x400, and exactly one history row
        // is saved, of type 2.
        assertEquals("300x200px", result.tvSizeOriTitle.text.toString())
        assertEquals("600x400px", result.tvSizeNewTitle.text.toString())
        assertEquals(listOf(2), rowTypes())
    }

    @Test
    fun aCancelledCropOfAnotherPhotoLeavesNoPhotoToSend() {
        val tab = FragmentEnhanceBinding.bind(openTab(R.id.bt_tab_enhance))
        Gallery.pick(host, tab.btnUpload, 300, 200)
        check(host.until { tab.imgSelected.drawable != null }) { "the photo did not load" }
        tab.rcvSelected.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A second upload opens the picker again: the picker answers with another file, and then
        // the crop of that file is cancelled.
        tab.btnUpload.performClick()
        host.idle(300)
        host.answer(android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(java.io.File(host.app.cacheDir, "another.png"))))
        // The newest asked request is now the crop, and cancelling it must leave no photo to send
        // even though the first one had loaded, so generate stops at the noti_select_image toast.
        host.answer(android.app.Activity.RESULT_CANCELED, null)
        tab.btnGenerate.performClick()
        assertEquals(host.app.getString(R.string.noti_select_image), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSampleCardOpensItsBeforeAndAfter() {
        val result = ActivityImageResultEnhanceBinding.bind(AppHost.content(sampleResult()))
        // The sample's original and result report the same 1024x768, unlike an uploaded photo that
        // was doubled.
        assertEquals("1024x768px", result.tvSizeOriTitle.text.toString())
        assertEquals("1024x768px", result.tvSizeNewTitle.text.toString())
    }

    @Test
    fun anEnhancedResultIsSavedWithNotificationsDenied() {
        val screen = sampleResult()
        val result = ActivityImageResultEnhanceBinding.bind(AppHost.content(screen))
        result.btnDownload.performClick()
        host.idle(300)
        // The download asks for a permission at run time, and the test denies it by calling the
        // activity's callback with the recorded request code and permissions.
        val request = shadowOf(screen).lastRequestedPermission
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        host.idle(300)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_generate).performClick() // watch the ad
        // The ad and the save take real time, so any toast ends the wait and the next line checks
        // that it is the success message.
        assertTrue(host.until(30000) { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(host.app.getString(R.string.image_download_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRestoredAndRecolouredPhotoIsShownBeforeAndAfterAndInHistory() {
        val tab = restoreTabWithAGreyPhoto()
        tab.btnGenerate.performClick()
        host.idle(300)
        // Generate on the restore tab opens a dialog first, and its btn_generate goes on to the
        // restore request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_generate).performClick()

        val screen = host.waitFor(ImageResultRestoreActivity::class.java, 60000)
        val result = ActivityImageResultRestoreBinding.bind(AppHost.content(screen))
        // The restored picture keeps its size, shown once both pictures have loaded.
        assertTrue(host.until(60000) { result.tvSizeOriTitle.text.endsWith("px") })
        assertEquals("300x200px", result.tvSizeOriTitle.text.toString())
        // imgValid stays hidden on this result, and exactly one history row of type 3 is saved.
        assertEquals(View.GONE, result.imgValid.visibility)
        assertEquals(listOf(3), rowTypes())
    }

    @Test
    fun restoreWithNeitherOptionAsksForOne() {
        val tab = restoreTabWithAGreyPhoto()
        // Each option is clicked once; the test expects both to start selected, so these clicks
        // leave neither, and generate stops at the noti_select_option toast.
        tab.btnSelectedEnhance.performClick()
        tab.btnSelectedColor.performClick()
        tab.btnGenerate.performClick()
        assertEquals(host.app.getString(R.string.noti_select_option), ShadowToast.getTextOfLatestToast())
    }
}
