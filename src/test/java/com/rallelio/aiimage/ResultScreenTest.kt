/*
 * Test the image result screen after a real generation. setUp starts the server, launches the app,
 * types a prompt on the text tab, picks the third style and generates. It waits up to 60 s for
 * ImageResultActivity and its image, and every test starts from that screen. Paid actions go
 * through a rewarded-ad dialog that watchAd accepts. NATIVE graphics mode makes bitmaps hold real
 * pixels, so the pixel comparisons below mean something.
 */
package com.rallelio.aiimage

import android.app.Dialog
import android.app.NotificationManager
import android.content.ContentUris
import android.graphics.BitmapFactory
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.rallelio.aiimage.databinding.ActivityImageResultEnhanceBinding
import com.rallelio.aiimage.databinding.FragmentTextToImageBinding
import com.rallelio.aiimage.ui.createimage.ImageResultActivity
import com.rallelio.aiimage.ui.createimage.TextToImageFragment
import com.rallelio.aiimage.ui.enhnace.ImageResultEnhanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResultScreenTest {
    private lateinit var host: AppHost
    private lateinit var result: ImageResultActivity

    @Before
    fun setUp() {
        AiServerProcess.start()
        host = AppHost().launch()
        val main = FirstRun.walk(host)
        host.idle(3000)
        // On arrival, main shows the text-to-image fragment, whose view the binding wraps.
        val tab = FragmentTextToImageBinding.bind((main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as TextToImageFragment).requireView())
        tab.edtProm.setText("a lighthouse on a cliff at sunset")
        host.idle(500)
        // Picks the third style row before generating.
        tab.rcvChooseStyle.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        tab.btnGenerate.performClick()
        result = host.waitFor(ImageResultActivity::class.java, 60000)
        val image = result.findViewById<ImageView>(R.id.img_result)
        host.until { image.drawable != null }
    }

    /** Taps the dialog's button that watches the rewarded ad (the stand-in grants the reward). */
    private fun watchAd(dialog: Dialog) {
        dialog.findViewById<android.view.View>(R.id.btn_generate).performClick()
    }

    @Test
    fun anEditedPromptShowsANewImage() {
        // Keeps the first bitmap, so the new one can be told apart by identity and by pixels.
        val first = (result.findViewById<ImageView>(R.id.img_result).drawable as android.graphics.drawable.BitmapDrawable).bitmap
        result.findViewById<TextView>(R.id.btn_prom).performClick()
        host.idle(300)
        val edit = ShadowDialog.getLatestDialog()
        edit.findViewById<TextView>(R.id.edt_prom).text = "a sailing boat on a calm lake"
        host.idle(300)
        // The edit dialog's generate button opens a second dialog, the ad dialog, which watchAd
        // then accepts.
        edit.findViewById<android.view.View>(R.id.btn_generate).performClick()
        host.idle(300)
        watchAd(ShadowDialog.getLatestDialog())

        val image = result.findViewById<ImageView>(R.id.img_result)
        // The wait ends only when the drawable holds a bitmap that is a different object from the
        // first one.
        assertTrue(host.until(60000) { (image.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap.let { it != null && it !== first } })
        assertEquals("a sailing boat on a calm lake", result.findViewById<TextView>(R.id.btn_prom).text.toString())
        // Sampling the pixel at (10, 10) shows that the content changed, not just the object.
        assertNotEquals(first.getPixel(10, 10), (image.drawable as android.graphics.drawable.BitmapDrawable).bitmap.getPixel(10, 10))
    }

    @Test
    fun aFreeDownloadSavesTheWatermarkedImageToMediaStore() {
        val shown = (result.findViewById<ImageView>(R.id.img_result).drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // The permission is granted so that the "saved" notification can be posted.
        shadowOf(host.app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // The test plays MediaStore: the first row inserted gets id 1 and its bytes land here.
        val resolver = shadowOf(result.contentResolver)
        val saved = ByteArrayOutputStream()
        // The insert URI with id 1 gets this stream, so whatever the app writes to its first
        // MediaStore row ends up in `saved`.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)

        result.findViewById<android.view.View>(R.id.btn_download).performClick()
        host.idle(300)
        watchAd(ShadowDialog.getLatestDialog())
        // Saving runs in the background; a toast marks the end, and the test waits up to 30 s for
        // it.
        assertTrue(host.until(30000) { ShadowToast.getTextOfLatestToast() != null })

        assertEquals(host.app.getString(R.string.image_download_success), ShadowToast.getTextOfLatestToast())
        // Exactly one row was inserted, and its display name has a PNG extension.
        val row = resolver.insertStatements.single().contentValues
        assertTrue(row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".png"))
        val image = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        assertEquals(shown.width, image.width)
        // The picture is kept, with the logo drawn in its lower right corner.
        assertEquals(shown.getPixel(10, 10), image.getPixel(10, 10))
        // The corner is the right quarter of the columns and the bottom tenth of the rows; for a
        // 1024-pixel square that is x 768..1023 and y 921..1023, with integer division.
        val corner = (image.width * 3 / 4 until image.width).flatMap { x -> (image.height * 9 / 10 until image.height).map { y -> x to y } }
        // At least one corner pixel differs from the shown image, which is where the logo was
        // drawn.
        assertTrue(corner.any { (x, y) -> image.getPixel(x, y) != shown.getPixel(x, y) })
        // The notification with id 1 carries the image_saved string as its title.
        assertEquals(host.app.getString(R.string.image_saved), shadowOf(host.app.getSystemService(NotificationManager::class.java)).getNotification(1).extras.getString("android.title"))
    }

    @Test
    fun aReportIsMailedOnlyOnceItSaysSomething() {
        result.findViewById<android.view.View>(R.id.btn_report).performClick()
        host.idle(300)
        val report = ShadowDialog.getLatestDialog()
        val submit = report.findViewById<android.view.View>(R.id.btn_submit)
        AppHost.tap(submit)
        host.idle(300)
        // Submitting with empty text keeps the dialog open and sends no mail.
        assertTrue(report.isShowing && host.outside.none { it.action == android.content.Intent.ACTION_SEND })

        report.findViewById<TextView>(R.id.edt_prom).text = "The faces are blurred"
        AppHost.tap(submit)
        host.idle(300)
        assertFalse(report.isShowing)
        // Once text is entered, the dialog closes and the mail body is exactly that text.
        assertEquals("The faces are blurred", host.outside.last().getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    @Test
    fun anUpscaleOpensTheEnhanceResultAtTwiceTheSize() {
        // The first scale option in the list is taken, then its ad dialog is accepted.
        result.findViewById<RecyclerView>(R.id.rcv_choose_scale).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<android.view.View>(R.id.btn_scale).performClick()
        host.idle(300)
        watchAd(ShadowDialog.getLatestDialog())
        val enhance = host.waitFor(ImageResultEnhanceActivity::class.java, 60000)
        val view = ActivityImageResultEnhanceBinding.bind(AppHost.content(enhance))
        // The new size label ends in "px" only once the upscaled image has been measured.
        assertTrue(host.until(60000) { view.tvSizeNewTitle.text.endsWith("px") })

        assertEquals("1024x1024px", view.tvSizeOriTitle.text.toString())
        // The result is twice the original size in both directions: 1024 × 2 = 2048.
        assertEquals("2048x2048px", view.tvSizeNewTitle.text.toString())
    }
}
