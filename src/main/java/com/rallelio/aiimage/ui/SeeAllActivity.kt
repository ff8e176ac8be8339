/*
 * Shows style items in a three-column grid with full-width category headers, plus a tab strip that
 * mirrors those headers, and keeps the two in sync both ways. Selecting a tab scrolls the grid to
 * that category, and user scrolling selects the tab of the last header above the first visible
 * item. The shared isScrolling flag stops each direction from re-triggering the other. Tapping an
 * item returns its style id in an OK result and finishes. An incoming style_id marks the matching
 * item and scrolls to it.
 */
package com.rallelio.aiimage.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.activity.BaseAdsActivity
import com.ads.control.admob.AdmobHelp
import com.rallelio.aiimage.adapter.SeeAllAdapter
import com.rallelio.aiimage.databinding.ActivitySeeAllBinding
import com.rallelio.aiimage.model.local.StyleJsonItem
import com.rallelio.aiimage.model.local.StyleSeeAll.BodyItem
import com.rallelio.aiimage.model.local.StyleSeeAll.HeaderItem
import com.google.android.material.tabs.TabLayout

class SeeAllActivity : BaseAdsActivity() {
    private val binding by lazy { ActivitySeeAllBinding.inflate(layoutInflater) }
    /**
     * Kept in a field so the click lambda, built before the assignment finishes, can reach the
     * adapter through adapter?.
     */
    private var adapter: SeeAllAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        isHideNavigationBar = true
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AdmobHelp.getInstance().loadBanner(this)
        setUpViewPager()
    }

    private fun setUpViewPager() {
        // -1 means no style was passed in, which skips the preselection block.
        val styleId = intent.getIntExtra("style_id", -1)
        val styleSeeAll = StyleJsonItem.getStyleSeeAll(this)
        // One tab per header in list order, so tab i matches the i-th header; the scroll listener
        // relies on this mapping.
        styleSeeAll.forEach { 
            if (it is HeaderItem) {
                binding.rcvTab.addTab(binding.rcvTab.newTab().setText(it.title))
            }
        }
        // On tap, the item at pos is updated, then idStyle is returned to the caller.
        adapter = SeeAllAdapter(this, styleSeeAll) { pos, _, idStyle ->
            adapter?.updateItem(pos)
            val intent = Intent()
            intent.putExtra("style_id", idStyle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        val layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Headers span all 3 columns so each category starts on its own row, while
                    // body items take one cell each.
                    return if (styleSeeAll[position] is HeaderItem) 3 else 1
                }
            }
        }
        binding.rcvView.layoutManager = layoutManager
        binding.rcvView.adapter = adapter
        if (styleId != -1) {
            // Only body items are matched; for example, style_id 7 finds the body whose
            // styleJsonItem.id is 7, and the grid scrolls to its list index.
            val item = styleSeeAll.find { it is BodyItem && it.styleJsonItem.id == styleId }
            if (item != null) {
                val index = styleSeeAll.indexOf(item)
                adapter?.updateItem(index)
                binding.rcvView.scrollToPosition(index)
            }
        }
        var isScrolling = false
        binding.rcvTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Ignored while the grid is moving, so a tab selected by the scroll listener does
                // not pull the grid back to that header.
                if (isScrolling || tab == null) return
                val title = tab.text ?: return
                // Matching is by title, so with duplicate titles the first header wins.
                val scrollPos = styleSeeAll.indexOfFirst { it is HeaderItem && it.title == title }
                if (scrollPos != -1) {
                    // Scroll to the first item after the selected category's header
                    binding.rcvView.post {
                        val layoutManager = binding.rcvView.layoutManager as GridLayoutManager
                        // For example, a header at index 12 puts item 13 at the top with zero
                        // offset.
                        layoutManager.scrollToPositionWithOffset(scrollPos + 1, 0)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.rcvView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Dragging and settling both count as scrolling; only the idle state clears the
                // flag.
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!isScrolling) return
                // With no visible item this returns -1, giving subList(0, 0), an empty list, so
                // fixPos stays -1.
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val list = styleSeeAll.subList(0, firstVisiblePosition + 1)
                var fixPos = -1
                // Find the last header at or before the first visible item
                val iterator = list.listIterator(list.size)
                while (iterator.hasPrevious()) {
                    if (iterator.previous() is HeaderItem) {
                        // After previous(), nextIndex() is the index of the element just returned;
                        // for example, a header at 5 gives fixPos 5.
                        fixPos = iterator.nextIndex()
                        break
                    }
                }
                if (fixPos != -1) {
                    val firstTabItem = styleSeeAll[fixPos] as HeaderItem
                    // Converts the list index to a tab index by the header's rank among headers,
                    // which equals its tab position.
                    val  position = styleSeeAll.filterIsInstance<HeaderItem>().indexOfFirst { it.title == firstTabItem.title }
                    // Selecting only when the tab differs avoids repeated callbacks, and
                    // onTabSelected returns early because isScrolling is true.
                    if (position != -1 && position != binding.rcvTab.selectedTabPosition) {
                        binding.rcvTab.getTabAt(position)?.select()
                    }
                }
            }
        })
        binding.btnBack.setOnClickListener {
            finish()
        }
    }
}
