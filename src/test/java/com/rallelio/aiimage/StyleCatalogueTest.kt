package com.rallelio.aiimage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rallelio.aiimage.databinding.ActivityDetailStyleBinding
import com.rallelio.aiimage.databinding.ActivitySeeAllBinding
import com.rallelio.aiimage.databinding.FragmentTextToImageBinding
import com.rallelio.aiimage.model.local.StyleJsonItem
import com.rallelio.aiimage.ui.DetailStyleActivity
import com.rallelio.aiimage.ui.MainActivity
import com.rallelio.aiimage.ui.SeeAllActivity
import com.rallelio.aiimage.ui.createimage.TextToImageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StyleCatalogueTest {
    private lateinit var host: AppHost
    private lateinit var main: MainActivity
    private lateinit var fragment: TextToImageFragment
    private lateinit var tab: FragmentTextToImageBinding

    @Before
    fun setUp() {
        host = AppHost().launch()
        main = FirstRun.walk(host)
        host.idle(3000)
        fragment = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as TextToImageFragment
        tab = FragmentTextToImageBinding.bind(fragment.requireView())
    }

    private fun selectedStyle(): Int {
        val list = tab.rcvChooseStyle
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            host.idle(100)
            val holder = list.findViewHolderForAdapterPosition(i) ?: continue
            if (holder.itemView.findViewById<View>(R.id.bg_style_seleted).visibility == View.VISIBLE) return i
        }
        return -1
    }

    @Test
    fun aStylePickedInTheCatalogueIsSelectedOnTheTextTab() {
        tab.btnSeeAll.performClick()
        val seeAll = host.waitFor(SeeAllActivity::class.java)
        val binding = ActivitySeeAllBinding.bind(seeAll.findViewById(R.id.main))
        host.idle(500)
        assertEquals(9, binding.rcvTab.tabCount)
        val catalogue = StyleJsonItem.getStyleSeeAll(seeAll)
        // The first style of the "Art" category.
        val artHeader = catalogue.indexOfFirst { it is com.rallelio.aiimage.model.local.StyleSeeAll.HeaderItem && it.title == "Art" }
        binding.rcvView.scrollToPosition(artHeader + 1)
        host.idle(300)
        binding.rcvView.findViewHolderForAdapterPosition(artHeader + 1)!!.itemView.findViewById<View>(R.id.btn_style).performClick()

        host.waitFor(MainActivity::class.java)
        host.idle(500)
        assertEquals(6, fragment.styleId)
        val bodies = catalogue.filterIsInstance<com.rallelio.aiimage.model.local.StyleSeeAll.BodyItem>()
        assertEquals(bodies.indexOfFirst { it.styleJsonItem.id == 6 }, selectedStyle())
    }

    @Test
    fun anInspirationExampleFillsThePromptAndStyle() {
        host.idle(500)
        val inspirations = tab.rcvInspirations
        val row = inspirations.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rcv_inspiration_child)
        host.idle(300)
        row.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_selected).performClick()

        val detail = host.waitFor(DetailStyleActivity::class.java)
        val binding = ActivityDetailStyleBinding.bind(detail.findViewById(R.id.main))
        host.idle(500)
        assertEquals(1, binding.vvDetail.currentItem)
        binding.btnGenerate.performClick()

        host.waitFor(MainActivity::class.java)
        host.idle(500)
        val photographs = StyleJsonItem.getListStyleFilter(main, "Photograph")
        assertEquals(photographs[1].example_prompt, tab.edtProm.text.toString())
        assertEquals(photographs[1].id, fragment.styleId)
        assertTrue(tab.edtProm.text!!.isNotEmpty())
    }
}
