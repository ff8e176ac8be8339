/*
 * Shows a swipeable pager of the styles filtered by the passed style name, opened at the passed
 * style id. It returns the chosen style's example prompt and id to the caller as the activity
 * result. For non-pro users every odd page swaps the generate button for a native ad slot and a
 * second generate text, and a click on that text forwards to the button. The same rule runs once
 * at start and again on each page change.
 */
package com.rallelio.aiimage.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2

import com.ads.control.activity.BaseAdsActivity
import com.ads.control.admob.AdmobHelp
import com.ads.control.utils.SharedPreferencesUtils
import com.rallelio.aiimage.adapter.DetailViewPagerFragment
import com.rallelio.aiimage.databinding.ActivityDetailStyleBinding
import com.rallelio.aiimage.model.local.StyleJsonItem

class DetailStyleActivity : BaseAdsActivity() {
    private val binding by lazy {
        ActivityDetailStyleBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isHideNavigationBar = true
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpViewPager()
        AdmobHelp.getInstance().loadNative(this, "DetailStyleActivity", null, null,
            SharedPreferencesUtils.getRemoteInt("margin_native_distance")){

        }
    }

    private fun setUpViewPager() {
        val styleName = intent.getStringExtra("style_name")
        val styleId = intent.getIntExtra("style_id", -1)
        val listStyle = StyleJsonItem.getListStyleFilter(this, styleName)

        // If the id is not in the list, indexOfFirst gives -1, and -1 % 2 is -1 in Kotlin, so the
        // start falls to the plain-button branch.
        val indexStyle = listStyle.indexOfFirst { it.id == styleId }
        if(indexStyle % 2 == 1 && !SharedPreferencesUtils.isPro()){
            binding.rltNative.visibility = View.VISIBLE
            binding.btnGenerate.visibility = View.GONE
            binding.rltTextGenerate2.visibility = View.VISIBLE
        }else{
            binding.rltNative.visibility = View.GONE
            binding.btnGenerate.visibility = View.VISIBLE
            binding.rltTextGenerate2.visibility = View.GONE
        }

        val adapter = DetailViewPagerFragment(this, listStyle)
        // Pages are not clipped to the padding, so neighbouring pages can show at the edges; child
        // 0 is ViewPager2's inner RecyclerView, whose overscroll effect is turned off.
        binding.vvDetail.clipToPadding = false
        binding.vvDetail.clipChildren = false
        binding.vvDetail.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        binding.vvDetail.adapter = adapter

        // With no id passed, the pager stays on page 0; an id missing from the list gives -1,
        // which setCurrentItem clamps to the first page.
        if (styleId != -1) {
            val index = listStyle.indexOfFirst { it.id == styleId }
            binding.vvDetail.setCurrentItem(index, false)
        }

        binding.dotsIndicator.attachTo(binding.vvDetail)

        binding.vvDetail.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions 1, 3 and 5 show the ad layout for non-pro users; 0, 2 and 4, or any
                // page for pro users, show the normal button.
                if(position % 2 == 1 && !SharedPreferencesUtils.isPro()){
                    binding.rltNative.visibility = View.VISIBLE
                    binding.btnGenerate.visibility = View.GONE
                    binding.rltTextGenerate2.visibility = View.VISIBLE
                }else{
                    binding.rltNative.visibility = View.GONE
                    binding.btnGenerate.visibility = View.VISIBLE
                    binding.rltTextGenerate2.visibility = View.GONE
                }
                Log.e("style.pager", "onPageSelected : " + position)
            }
        })

        // Reads the page shown at click time, not the one the screen opened on; the caller gets
        // the prompt under style_current and the id under style_id.
        binding.btnGenerate.setOnClickListener {
            val promptFirst = listStyle[binding.vvDetail.currentItem].example_prompt
            val idStyle = listStyle[binding.vvDetail.currentItem].id
            val intent = Intent()
            intent.putExtra("style_current", promptFirst)
            intent.putExtra("style_id", idStyle)
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.rltTextGenerate2.setOnClickListener {
            binding.btnGenerate.performClick()
        }

        binding.btnClose.setOnClickListener {
            finish()
        }


    }
}
