/*
 * Test the image-to-image tab and its describing dialog. The first test uploads a generated
 * 300×200 red photo through the Gallery helper, waits for the app to write a description of it
 * into the prompt, then picks a style and generates. It checks the result image and the single
 * database row that the generation leaves behind. The second test shows and dismisses
 * DialogQwenLoadingImage by hand, to tell a plain dismiss apart from a tap on its cancel button.
 */
package com.rallelio.aiimage

import android.graphics.Color
import android.widget.ImageView
import com.rallelio.aiimage.database.UserDatabase
import com.rallelio.aiimage.databinding.FragmentImageToImageBinding
import com.rallelio.aiimage.dialog.DialogQwenLoadingImage
import com.rallelio.aiimage.ui.createimage.ImageResultActivity
import com.rallelio.aiimage.ui.createimage.ImageToImageFragment
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageToImageTest {
    @Test
    fun aPickedAndCroppedPhotoIsDescribedIntoThePromptAndGenerated() {
        AiServerProcess.start()
        val host = AppHost().launch()
        // Added before the first-run walk, so the host treats a UCropActivity launch as one the
        // test answers.
        host.answeredByTest += UCropActivity::class.java.name
        val main = FirstRun.walk(host)
        host.idle(3000)
        main.findViewById<android.view.View>(R.id.bt_tab_image).performClick()
        host.idle(1000)
        // After the tab click, the fragment container holds the image-to-image fragment, whose
        // view the binding wraps.
        val fragment = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ImageToImageFragment
        val tab = FragmentImageToImageBinding.bind(fragment.requireView())

        // The picked photo is 300 wide, 200 high and solid red.
        Gallery.pick(host, tab.btnUpload, 300, 200, Color.RED)

        // The description comes back from the server asynchronously; the test waits up to 30 s for
        // the prompt to fill.
        assertTrue(host.until(30000) { tab.edtProm.text!!.isNotEmpty() })
        // The picture was 300 × 200, and the prompt reports 256 × 170: the same wide shape with
        // the long side at 256 (200 × 256 / 300 ≈ 170.7, cut to 170).
        assertTrue(tab.edtProm.text.toString(), tab.edtProm.text!!.startsWith("A wide picture of 256 x 170 pixels in red"))

        // A style, and with it the first ratio, is picked.
        tab.rcvChooseStyle.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        tab.btnGenerate.performClick()
        val result = host.waitFor(ImageResultActivity::class.java, 60000)
        val image = result.findViewById<ImageView>(R.id.img_result)
        assertTrue(host.until { image.drawable != null })
        val rows = runBlocking { UserDatabase.getInstance(host.app).getAllImage().getOrThrow() }
        // The image-to-image flow stores its row with type 1.
        assertEquals(1, rows.single().type)
        // The row keeps the generated description as its prompt.
        assertEquals(tab.edtProm.text.toString(), rows.single().prompt)
    }

    @Test
    fun theDescribingDialogCancelsOnlyWhenTheUserDoes() {
        AiServerProcess.start()
        val host = AppHost().launch()
        val main = FirstRun.walk(host)
        var cancels = 0
        // The lambda counts cancel callbacks, so the test can tell when the dialog calls it.
        val dialog = DialogQwenLoadingImage(main) { cancels++ }
        dialog.show()
        dialog.dismiss() // as when the description arrives
        host.idle(100)
        // A plain dismiss must not count as a cancel.
        assertEquals(0, cancels)
        dialog.show()
        dialog.findViewById<android.view.View>(R.id.btn_cancel).performClick()
        host.idle(100)
        // Only the button tap reaches the callback.
        assertEquals(1, cancels)
    }
}
