package com.rallelio.aiimage

import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import com.rallelio.aiimage.databinding.FragmentTextToImageBinding
import com.rallelio.aiimage.ui.createimage.ImageResultActivity
import com.rallelio.aiimage.ui.createimage.TextToImageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ResultScreenTest {
    private lateinit var host: AppHost
    private lateinit var result: ImageResultActivity

    @Before
    fun setUp() {
        AiServerProcess.start()
        host = AppHost().launch()
        val main = FirstRun.walk(host)
        host.idle(3000)
        val tab = FragmentTextToImageBinding.bind((main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as TextToImageFragment).requireView())
        tab.edtProm.setText("a lighthouse on a cliff at sunset")
        host.idle(500)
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
        val first = (result.findViewById<ImageView>(R.id.img_result).drawable as android.graphics.drawable.BitmapDrawable).bitmap
        result.findViewById<TextView>(R.id.btn_prom).performClick()
        host.idle(300)
        val edit = ShadowDialog.getLatestDialog()
        edit.findViewById<TextView>(R.id.edt_prom).text = "a sailing boat on a calm lake"
        host.idle(300)
        edit.findViewById<android.view.View>(R.id.btn_generate).performClick()
        host.idle(300)
        watchAd(ShadowDialog.getLatestDialog())

        val image = result.findViewById<ImageView>(R.id.img_result)
        assertTrue(host.until(60000) { (image.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap.let { it != null && it !== first } })
        assertEquals("a sailing boat on a calm lake", result.findViewById<TextView>(R.id.btn_prom).text.toString())
        assertNotEquals(first.getPixel(10, 10), (image.drawable as android.graphics.drawable.BitmapDrawable).bitmap.getPixel(10, 10))
    }
}
