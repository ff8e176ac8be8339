package com.rallelio.aiimage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.activity.GuideLineActivity
import com.ads.control.activity.PrivacyBaseActivity
import com.ads.control.activity.SelectLanguageStart
import com.rallelio.aiimage.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.ads.control.R as AdsR

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    @Test
    fun firstRunWalksThroughLanguageGuideAndPrivacyToMain() {
        val host = AppHost().launch()
        val language = host.waitFor(SelectLanguageStart::class.java)
        host.idle(1000)
        val list = language.findViewById<RecyclerView>(AdsR.id.recycle_view)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(AdsR.id.ln_view).performClick()
        language.findViewById<View>(AdsR.id.txt_done_native_ads).performClick()

        val guide = host.waitFor(GuideLineActivity::class.java)
        repeat(2) {
            guide.findViewById<View>(AdsR.id.rlt_next).performClick()
            host.idle(500)
        }
        guide.findViewById<View>(AdsR.id.tvNext).performClick()

        val privacy = host.waitFor(PrivacyBaseActivity::class.java)
        privacy.findViewById<View>(AdsR.id.btnAccept).performClick()
        host.waitFor(MainActivity::class.java)
    }
}
