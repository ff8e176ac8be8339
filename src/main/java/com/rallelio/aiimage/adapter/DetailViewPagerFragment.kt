/*
 * Feeds a ViewPager2 with one DetailStyleFragment per StyleJsonItem, in list order, and
 * FragmentStateAdapter creates each page on demand through createFragment.
 */
package com.rallelio.aiimage.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rallelio.aiimage.model.local.StyleJsonItem
import com.rallelio.aiimage.ui.DetailStyleFragment

class DetailViewPagerFragment(
    fragmentManager: FragmentActivity,
    private val listStyleDetail: List<StyleJsonItem>
) : FragmentStateAdapter(fragmentManager) {

    override fun getItemCount(): Int {
        return listStyleDetail.size
    }

    override fun createFragment(position: Int): Fragment {
        // ViewPager2 asks only for positions below getItemCount, so the index stays inside the
        // list.
        val fragment = DetailStyleFragment.newInstance(listStyleDetail[position])
        return fragment
    }
}
