package com.rallelio.aiimage

import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.rallelio.aiimage.database.UserDatabase
import com.rallelio.aiimage.databinding.ActivityExpandContinuteBinding
import com.rallelio.aiimage.databinding.ActivityImageResultExpandBinding
import com.rallelio.aiimage.databinding.FragmentExpandAIBinding
import com.rallelio.aiimage.ui.extender.ExpandAIFragment
import com.rallelio.aiimage.ui.extender.ExpandContinueActivity
import com.rallelio.aiimage.ui.extender.ImageResultExpandActivity
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.ads.control.R as AdsR

@RunWith(RobolectricTestRunner::class)
class ExpandTest {
    private lateinit var host: AppHost
    private lateinit var tab: FragmentExpandAIBinding

    @Before
    fun setUp() {
        AiServerProcess.start()
        host = AppHost().launch()
        host.answeredByTest += UCropActivity::class.java.name
        val main = FirstRun.walk(host)
        host.idle(3000)
        main.findViewById<android.view.View>(R.id.bt_tab_expand).performClick()
        host.idle(1000)
        // The guide shows first; its button closes it.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(AdsR.id.btn_done).performClick()
        // The cast fails the setup if a fragment other than ExpandAIFragment fills the container.
        tab = FragmentExpandAIBinding.bind((main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ExpandAIFragment).requireView())
        Gallery.pick(host, tab.btnUpload, 300, 200)
        // etWidth is filled from the loaded photo, so a non-empty width is taken as the sign that
        // it loaded.
        check(host.until { !tab.etWidth.text.isNullOrEmpty() }) { "the photo did not load" }
    }

    /** Picks a ratio other than the free one: its dialog's button watches the rewarded ad. */
    private fun pickRatio(list: RecyclerView, position: Int) {
        // Scrolling and idling first lets the RecyclerView bind a holder at that position; a row
        // off screen would otherwise give null here.
        list.scrollToPosition(position)
        host.idle(300)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.btn_selected).performClick()
        host.idle(300)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_generate).performClick()
        host.idle(500)
    }

    private fun result(): ActivityImageResultExpandBinding {
        val screen = host.waitFor(ImageResultExpandActivity::class.java, 60000)
        val view = ActivityImageResultExpandBinding.bind(AppHost.content(screen))
        assertTrue(host.until(60000) { view.tvSizeNewTitle.text.endsWith("px") })
        return view
    }

    @Test
    fun aPhotoExpandedToARatioIsPaddedAndCanBeExpandedAgain() {
        pickRatio(tab.rcvChooseCommon, 3) // 16:9
        tab.btnGenerate.performClick()
        val first = result()
        assertEquals("300x200px", first.tvSizeOriTitle.text.toString())
        // The 16:9 ratio keeps the height of 200 and widens it: 200*16/9 = 355.6, shown as 356.
        assertEquals("356x200px", first.tvSizeNewTitle.text.toString())
        val rows = runBlocking { UserDatabase.getInstance(host.app).getAllImage().getOrThrow() }
        // single() also checks that exactly one row was saved, and its type must be 4.
        assertEquals(4, rows.single().type)

        // The result screen's generate button opens ExpandContinueActivity on the 356x200 result,
        // so it can be expanded again.
        first.btnGenerate.performClick()
        val continued = host.waitFor(ExpandContinueActivity::class.java)
        val again = ActivityExpandContinuteBinding.bind(AppHost.content(continued))
        check(host.until { !again.etWidth.text.isNullOrEmpty() }) { "the result did not load" }
        pickRatio(again.rcvChooseCommon, 4) // 1:1
        again.btnGenerate.performClick()
        val second = result()
        assertEquals("356x200px", second.tvSizeOriTitle.text.toString())
        // The 1:1 ratio keeps the larger side, so 356x200 becomes 356x356.
        assertEquals("356x356px", second.tvSizeNewTitle.text.toString())
    }

    @Test
    fun aSquarePhotoGetsTheWideRatioItWasGiven() {
        Gallery.pick(host, tab.btnUpload, 400, 400)
        // The setUp photo's width of 300 is still shown, so the wait is for 400 exactly rather
        // than for any text.
        check(host.until { tab.etWidth.text.toString() == "400" }) { "the square photo did not load" }
        pickRatio(tab.rcvChooseSocial, 5) // Wide 2:1
        // The Wide 2:1 ratio keeps the height and doubles the width, so 400x400 reads 800x400 in
        // the fields before any generate.
        assertEquals("800", tab.etWidth.text.toString())
        assertEquals("400", tab.etHeight.text.toString())
    }

    @Test
    fun aWidthOutside100To2000IsRefused() {
        tab.etWidth.setText("50")
        // 50 is under the 100 lower bound, so on done an error toast shows and the field is reset
        // to 2000.
        tab.etWidth.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(host.app.getString(R.string.error_invalid_width), ShadowToast.getTextOfLatestToast())
        assertEquals("2000", tab.etWidth.text.toString())
    }
}
