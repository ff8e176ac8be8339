/*
 * Walks a fresh install's first screens in order and returns the MainActivity that follows them.
 * Each step waits for its activity to be on top before touching it, because the step before starts
 * it.
 */
package com.rallelio.aiimage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.activity.GuideLineActivity
import com.ads.control.activity.PrivacyBaseActivity
import com.ads.control.activity.SelectLanguageStart
import com.rallelio.aiimage.ui.MainActivity
import com.ads.control.R as AdsR

/** What a person does on a fresh install: picks a language, reads the guide, accepts the terms. */
object FirstRun {
    fun walk(host: AppHost, languageRow: Int = 0): MainActivity {
        val language = host.waitFor(SelectLanguageStart::class.java)
        val list = language.findViewById<RecyclerView>(AdsR.id.recycle_view)
        // The language list binds its rows after the screen opens, so the chosen row is waited on
        // before it is clicked.
        host.until { list.findViewHolderForAdapterPosition(languageRow) != null }
        list.findViewHolderForAdapterPosition(languageRow)!!.itemView.findViewById<View>(AdsR.id.ln_view).performClick()
        language.findViewById<View>(AdsR.id.txt_done_native_ads).performClick()

        val guide = host.waitFor(GuideLineActivity::class.java)
        // rlt_next pages the guide twice, with half a second for each page change, before tvNext
        // leaves it.
        repeat(2) {
            guide.findViewById<View>(AdsR.id.rlt_next).performClick()
            host.idle(500)
        }
        guide.findViewById<View>(AdsR.id.tvNext).performClick()

        val privacy = host.waitFor(PrivacyBaseActivity::class.java)
        privacy.findViewById<View>(AdsR.id.btnAccept).performClick()
        return host.waitFor(MainActivity::class.java)
    }
}
