/*
 * Hosts five feature tabs in one container, switching by hiding every known fragment and then
 * showing, or lazily adding, the chosen one. The fragments map, keyed by tab index 0–4, is the
 * shared state. showFragment fills it from fragments the manager already holds under the tags
 * "tab0" to "tab4" and from newly created ones, and showAds/hideAds forward to whatever entries
 * exist. Each tab click resets all icons and labels to white before tinting the selected tab, so
 * only one tab is highlighted. The settings and history buttons start their screens only from the
 * interstitial callback.
 */
package com.rallelio.aiimage.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import com.ads.control.activity.BaseAdsActivity
import com.ads.control.admob.AdmobHelp
import com.ads.control.rate.Rate
import com.ads.control.utils.SharedPreferencesUtils
import com.rallelio.aiimage.R
import com.rallelio.aiimage.databinding.ActivityMainBinding
import com.rallelio.aiimage.ui.createimage.ImageToImageFragment
import com.rallelio.aiimage.ui.createimage.TextToImageFragment
import com.rallelio.aiimage.ui.enhnace.EnhanceFragment
import com.rallelio.aiimage.ui.extender.ExpandAIFragment
import com.rallelio.aiimage.ui.restore.RestoreFragment
import com.google.android.gms.ads_2

class MainActivity : BaseAdsActivity() {
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * Entries appear only once a tab has been shown or restored, so missing indices are simply
     * absent and the safe calls below skip them.
     */
    private val fragments = mutableMapOf<Int, BaseFragment>()

    /**
     * Forwards ad visibility to every tab created so far; with only tab 0 opened, just
     * fragments[0] receives the call.
     */
    override fun showAds() {
        fragments[0]?.showAds()
        fragments[1]?.showAds()
        fragments[2]?.showAds()
        fragments[3]?.showAds()
        fragments[4]?.showAds()
    }

    override fun hideAds() {
        fragments[0]?.hideAds()
        fragments[1]?.hideAds()
        fragments[2]?.hideAds()
        fragments[3]?.hideAds()
        fragments[4]?.hideAds()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both of these run before super.onCreate, so they are in place when the base activity's
        // onCreate executes.
        ads_2.onCreate(this)
        isHideNavigationBar = true
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpViewPager()
        AdmobHelp.getInstance().loadRewardAd(this)

    }

    private fun setUpViewPager() {
        binding.btnSetting.setOnClickListener {
            // The settings screen is started from the callback passed to showInterstitialAd rather
            // than directly, so navigation happens only when that callback is invoked.
            AdmobHelp.getInstance().showInterstitialAd(101) {
                startActivity(Intent(this, SettingActivity::class.java))
            }
        }
        binding.btnHistory.setOnClickListener {
            AdmobHelp.getInstance().showInterstitialAd(102) {
                startActivity(Intent(this, HistoryActivity::class.java))
            }
        }
        binding.btTabText.setOnClickListener { showFragment(0) }
        binding.btTabImage.setOnClickListener { showFragment(1) }
        binding.btTabExpand.setOnClickListener { showFragment(2) }
        binding.btTabEnhance.setOnClickListener { showFragment(3) }
        binding.btTabRestore.setOnClickListener { showFragment(4) }
        // Tab 0 is shown at start; after recreation, showFragment reuses the fragment tagged
        // "tab0" instead of adding a second one.
        showFragment(0)
        // The premium icon is visible only when the remote flag enable_iap is true and the user is
        // not pro; for example, flag true and pro true gives GONE.
        if (SharedPreferencesUtils.getRemoteBoolean("enable_iap") && !SharedPreferencesUtils.isPro()) {
            binding.icPremium.visibility = View.VISIBLE
        } else {
            binding.icPremium.visibility = View.GONE
        }
        binding.icPremium.setOnClickListener {
            buyProIAP(true)
        }
    }

    /**
     * An index outside 0–4 highlights nothing and, since no fragment is stored for it, reaches the
     * IllegalArgumentException below.
     */
    private fun showFragment(index: Int) {
        // Every icon and label is reset to white first, so the previously selected tab loses its
        // highlight before the new one is tinted.
        setColorImageView(
            binding.imgTabText,
            binding.imgTabImage,
            binding.imgTabExpand,
            binding.imgTabEnhance,
            binding.imgTabRestore
        )
        setColorTextView(
            binding.tvTabText,
            binding.tvTabImage,
            binding.tvTabExpand,
            binding.tvTabEnhance,
            binding.tvTabRestore
        )
        when (index) {
            0 -> {
                binding.imgTabText.imageTintList =
                    ColorStateList.valueOf(Color.parseColor("#2F8DFE"))
                binding.tvTabText.setTextColor(Color.parseColor("#2F8DFE"))
            }

            1 -> {
                binding.imgTabImage.imageTintList =
                    ColorStateList.valueOf(Color.parseColor("#2F8DFE"))
                binding.tvTabImage.setTextColor(Color.parseColor("#2F8DFE"))
            }

            2 -> {
                binding.imgTabExpand.imageTintList =
                    ColorStateList.valueOf(Color.parseColor("#2F8DFE"))
                binding.tvTabExpand.setTextColor(Color.parseColor("#2F8DFE"))
            }

            3 -> {
                binding.imgTabEnhance.imageTintList =
                    ColorStateList.valueOf(Color.parseColor("#2F8DFE"))
                binding.tvTabEnhance.setTextColor(Color.parseColor("#2F8DFE"))
            }

            4 -> {
                binding.imgTabRestore.imageTintList =
                    ColorStateList.valueOf(Color.parseColor("#2F8DFE"))
                binding.tvTabRestore.setTextColor(Color.parseColor("#2F8DFE"))
            }
        }

        val transaction = supportFragmentManager.beginTransaction()
        // Fragments the manager restored under the tags tab0..tab4 are adopted into the map;
        // getOrPut keeps an existing entry, so a fragment already tracked is not replaced.
        for (i in 0..4) {
            (supportFragmentManager.findFragmentByTag("tab$i") as? BaseFragment)?.let { fragments.getOrPut(i) { it } }
        }
        // Every tracked fragment is hidden, including the target, which is shown again within the
        // same transaction.
        fragments.forEach {
            transaction.hide(it.value)
        }
        val fragment = fragments[index]
        if (fragment != null) {
            transaction.show(fragment)
        } else {
            val newFragment: BaseFragment = when (index) {
                0 -> TextToImageFragment.newInstance()
                1 -> ImageToImageFragment.newInstance()
                2 -> ExpandAIFragment.newInstance()
                3 -> EnhanceFragment.newInstance()
                4 -> RestoreFragment.newInstance()
                else -> throw IllegalArgumentException("Invalid tab index")
            }
            fragments[index] = newFragment
            // The tag follows the pattern looked up above, so this fragment can be found again
            // after the activity is recreated.
            transaction.add(R.id.fragmentContainer, newFragment, "tab$index")
        }
        // commit schedules the transaction, so the hides, show and add take effect together rather
        // than one by one.
        transaction.commit()
    }

    /**
     * Every branch applies the same white, so argument order has no effect; only the first five
     * views are handled, and any extra view keeps its color.
     */
    private fun setColorTextView(vararg views: TextView) {
        views.forEachIndexed { index, textView ->
            when (index) {
                0 -> {
                    textView.setTextColor(Color.parseColor("#FFFFFF"))
                }

                1 -> {
                    textView.setTextColor(Color.parseColor("#FFFFFF"))
                }

                2 -> {
                    textView.setTextColor(Color.parseColor("#FFFFFF"))
                }

                3 -> {
                    textView.setTextColor(Color.parseColor("#FFFFFF"))
                }

                4 -> {
                    textView.setTextColor(Color.parseColor("#FFFFFF"))
                }
            }
        }
    }

    /**
     * Same reset as setColorTextView for icon tints; views past index 4 keep their current tint.
     */
    private fun setColorImageView(vararg views: ImageView) {
        views.forEachIndexed { index, imageButton ->
            when (index) {
                0 -> {
                    imageButton.imageTintList =
                        ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
                }

                1 -> {
                    imageButton.imageTintList =
                        ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
                }

                2 -> {
                    imageButton.imageTintList =
                        ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
                }

                3 -> {
                    imageButton.imageTintList =
                        ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
                }

                4 -> {
                    imageButton.imageTintList =
                        ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
                }
            }
        }
    }

    /**
     * On every touch, before normal dispatch, the soft keyboard is hidden if some view has focus;
     * the focus itself is not cleared.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * super.onBackPressed is not called here; back presses go only to Rate.Show.
     */
    override fun onBackPressed() {
        Rate.Show(this,1)
    }
}
