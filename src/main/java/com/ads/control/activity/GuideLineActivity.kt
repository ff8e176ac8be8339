/*
 * Shows a three-page onboarding pager with a banner below it and a native ad revealed on the last
 * page. Swiping starts disabled, so the user steps through pages with rlt_next. onPageSelected
 * swaps which buttons and ad containers are visible. On the last page, tvNext or tvNextSecond
 * opens PrivacyBaseActivity. A click on the native ad sets a flag so that the next onResume does
 * the same.
 */
package com.ads.control.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ads.control.R
import com.ads.control.admob.AdmobHelp
import com.ads.control.customview.NonSwipeableViewPager
import com.ads.control.utils.SharedPreferencesUtils
import com.rey.material.widget.TextView
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class GuideLineActivity : BaseAdsActivity() {
    private var countClick = 0
    private var isClickAds: Boolean = false
    private var pos: Int = 0

    private lateinit var tvNext: TextView
    private lateinit var tvNextSecond: TextView
    private lateinit var rltNative: RelativeLayout
    private lateinit var rlt_native_banner: RelativeLayout
    private lateinit var indicator: DotsIndicator
    private lateinit var viewpager: NonSwipeableViewPager
    private lateinit var rlt_next: com.rey.material.widget.RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        isNightMode = true
        super.onCreate(savedInstanceState)
        requestFullScreen()
        // A remote flag picks one of two layouts, and both are expected to contain every ID looked
        // up below.
        if (SharedPreferencesUtils.getRemoteBoolean("GuideLineActivity_layout_top")) {
            setContentView(R.layout.ads_activity_guide_line_top)
        } else setContentView(R.layout.ads_activity_guide_line)

        AdmobHelp.getInstance().loadBanner(this, findViewById(R.id.rlt_native_banner_child))
        // The trailing lambda runs when the native ad is clicked. It only sets isClickAds, which
        // onResume consumes once the user comes back to this screen.
        AdmobHelp.getInstance().loadNative(
            this,
            "GuideLineActivityNative",
            null,
            null,
            SharedPreferencesUtils.getRemoteInt("margin_native_distance")
        ) {
            isClickAds = true
        }
        tvNext = findViewById(R.id.tvNext)
        tvNextSecond = findViewById(R.id.tvNextSecond)
        rlt_next = findViewById(R.id.rlt_next)
        rltNative = findViewById(R.id.rlt_native)
        rlt_native_banner = findViewById(R.id.rlt_native_banner)
        indicator = findViewById(R.id.indicator)
        viewpager = findViewById(R.id.viewpager)

        val adapter = Adapter(this)
        viewpager.adapter = adapter
        indicator.attachTo(viewpager);

        viewpager.setSwipeEnabled(false)

        // All three next/ad views start hidden, and the first page keeps rlt_next and the banner
        // as laid out until a page change triggers onPageSelected.
        tvNext.visibility = View.GONE
        tvNextSecond.visibility = View.GONE
        rltNative.visibility = View.GONE

        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Index 2 is the last of the adapter's three pages. There, swiping is enabled and the
            // remote flag guideline_show_button_full chooses between tvNext and tvNextSecond.
            // rlt_next is removed, and the banner area becomes INVISIBLE so it keeps its space.
            // Any other page restores the stepping layout.
            override fun onPageSelected(position: Int) {
                pos = position
                if (pos == 2) {
                    viewpager.setSwipeEnabled(true)
                    if (SharedPreferencesUtils.getRemoteBoolean("guideline_show_button_full")) {
                        tvNext.visibility = View.VISIBLE
                        tvNextSecond.visibility = View.GONE
                    } else {
                        tvNext.visibility = View.GONE
                        tvNextSecond.visibility = View.VISIBLE
                    }
                    rlt_next.visibility = View.GONE
                    rltNative.visibility = View.VISIBLE
                    rlt_native_banner.visibility = View.INVISIBLE
                } else {
                    tvNext.visibility = View.GONE
                    tvNextSecond.visibility = View.GONE
                    rlt_next.visibility = View.VISIBLE
                    rltNative.visibility = View.GONE
                    rlt_native_banner.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        rlt_next.setOnClickListener {
            // pos is bumped here and set again by onPageSelected, and the guard stops at index 2.
            // The page change is posted to the pager's message queue, so it runs after this click
            // handler returns.
            if (pos < 2) {
                pos++
                viewpager.post {
                    viewpager.setCurrentItem(pos, true)
                }
            }

        }
        tvNext.setOnClickListener {
            gotoMain()
        }
        // tvNextSecond has no action of its own; it forwards to tvNext, so both buttons end in
        // gotoMain.
        tvNextSecond.setOnClickListener {
            tvNext.performClick()
        }
    }

    fun gotoMain() {
        startActivity(Intent(this, PrivacyBaseActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset before clicking so a later resume does not repeat the navigation. Any
        // exception from performClick is discarded.
        if (isClickAds) {
            isClickAds = false
            try {
                tvNext.performClick()
            } catch (e: Exception) {

            }

        }
    }

    /**
     * Pages 0 and 1 inflate ads_fragment_guide_line and page 2 inflates
     * ads_fragment_guide_line_end. Each view is added to the container and returned as its own
     * key, which isViewFromObject matches and destroyItem removes.
     */
    inner class Adapter(private val mContext: Context) : PagerAdapter() {

        override fun getPageTitle(position: Int): CharSequence {
            return ""
        }

        override fun getCount(): Int {
            return 3
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val view: View
            if (position < 2) {
                view = LayoutInflater.from(mContext).inflate(
                    R.layout.ads_fragment_guide_line,
                    collection,
                    false
                )
                collection.addView(view)
            } else {
                view = LayoutInflater.from(mContext).inflate(
                    R.layout.ads_fragment_guide_line_end,
                    collection,
                    false
                )
                collection.addView(view)
            }
            // Both page layouts must provide imv_intro and tv_detail, since the results are used
            // without a null check. getString resolves against the outer activity because Adapter
            // is an inner class.
            val imvKaiting = view.findViewById<ImageView>(R.id.imv_intro)
            val tvDetail = view.findViewById<TextView>(R.id.tv_detail)
            when (position) {
                0 -> {
                    imvKaiting.setImageResource(R.drawable.intro_1)
                    tvDetail.text = getString(R.string.intro_1)
                }

                1 -> {
                    imvKaiting.setImageResource(R.drawable.intro_2)
                    tvDetail.text = getString(R.string.intro_2)
                }

                2 -> {
                    imvKaiting.setImageResource(R.drawable.intro_3)
                    tvDetail.text = getString(R.string.intro_3)
                }
            }

            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
