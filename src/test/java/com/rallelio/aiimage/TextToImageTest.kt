package com.rallelio.aiimage

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.rallelio.aiimage.database.UserDatabase
import com.rallelio.aiimage.databinding.FragmentTextToImageBinding
import com.rallelio.aiimage.ui.MainActivity
import com.rallelio.aiimage.ui.createimage.ImageResultActivity
import com.rallelio.aiimage.ui.createimage.TextToImageFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.text.style.ForegroundColorSpan
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextToImageTest {
    private lateinit var host: AppHost
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        AiServerProcess.start()
        host = AppHost().launch()
        main = FirstRun.walk(host)
        host.idle(3000)
    }

    private fun tab(): View = (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as TextToImageFragment).requireView()

    @Test
    fun aPromptWithAStyleBecomesAnImageOnTheResultScreenAndInHistory() {
        val tab = FragmentTextToImageBinding.bind(tab())
        tab.edtProm.setText("a lighthouse on a cliff at sunset")
        val styles = tab.rcvChooseStyle
        host.idle(500)
        styles.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        tab.btnGenerate.performClick()

        val result = host.waitFor(ImageResultActivity::class.java, 60000)
        val image = result.findViewById<ImageView>(R.id.img_result)
        host.until { image.drawable != null }
        assertNotNull(image.drawable)

        val rows = runBlocking { UserDatabase.getInstance(host.app).getAllImage().getOrThrow() }
        assertEquals(1, rows.size)
        assertEquals("a lighthouse on a cliff at sunset", rows[0].prompt)
        assertEquals(1, rows[0].type)
        assertEquals("1-1", rows[0].sizeCanvas)
    }

    @Test
    fun everyControlOfATallResultTakesATap() {
        val tab = FragmentTextToImageBinding.bind(tab())
        tab.edtProm.setText("a lighthouse on a cliff at sunset")
        host.idle(500)
        tab.rcvChooseCanvas.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_canvas).performClick() // 9:16
        host.idle(300)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_generate).performClick()
        host.idle(300)
        tab.btnGenerate.performClick()
        val result = host.waitFor(ImageResultActivity::class.java, 60000)
        val image = result.findViewById<ImageView>(R.id.img_result)
        host.until { image.drawable != null }

        // The user scrolls down to the controls under the picture and taps each in its middle.
        (image.parent.parent as? androidx.core.widget.NestedScrollView)?.fullScroll(View.FOCUS_DOWN)
        host.idle(500)
        val scales = result.findViewById<RecyclerView>(R.id.rcv_choose_scale)
        val ad = IntArray(2).also { result.findViewById<View>(R.id.rlt_native).getLocationInWindow(it) }[1]
        for (button in listOf(result.findViewById(R.id.btn_regenerate), scales.getChildAt(0), scales.getChildAt(1))) {
            val top = IntArray(2).also { button.getLocationInWindow(it) }[1]
            assertTrue("a control lies under the ad", top + button.height / 2 < ad)
            val before = ShadowDialog.getLatestDialog()
            AppHost.tap(button)
            host.idle(300)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog !== before && dialog.isShowing)
            dialog.dismiss()
        }
    }

    @Test
    fun anUnsafePromptIsHighlightedAndRefused() {
        val tab = FragmentTextToImageBinding.bind(tab())
        tab.edtProm.setText("a portrait of five years old twins")
        host.idle(500)
        tab.rcvChooseStyle.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        tab.btnGenerate.performClick()

        assertTrue(host.until { ShadowToast.getTextOfLatestToast() == main.getString(R.string.report_valid) })
        fun marked(): Set<String> {
            val text = tab.edtProm.text!!
            return text.getSpans(0, text.length, ForegroundColorSpan::class.java)
                .map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }.toSet()
        }
        host.until { marked().isNotEmpty() }
        assertEquals(setOf("five years old"), marked())
        assertTrue(host.top is MainActivity)
    }

    @Test
    fun anEmptyPromptOrNoRatioIsAskedFor() {
        val tab = FragmentTextToImageBinding.bind(tab())
        tab.btnGenerate.performClick()
        assertEquals(main.getString(R.string.enter_prompt_guide), ShadowToast.getTextOfLatestToast())
        tab.edtProm.setText("a castle in the clouds")
        tab.btnGenerate.performClick()
        assertEquals(main.getString(R.string.choose_aspect_ratio), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aServerFailureShowsTheProcessingError() {
        AiServerProcess.failImagesWhile {
            val tab = FragmentTextToImageBinding.bind(tab())
            tab.edtProm.setText("a castle in the clouds")
            host.idle(500)
            tab.rcvChooseStyle.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            tab.btnGenerate.performClick()
            assertTrue(host.until { ShadowToast.getTextOfLatestToast() == main.getString(R.string.error_process_image) })
            assertTrue(host.top is MainActivity)
        }
    }
}
