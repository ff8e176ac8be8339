/*
 * Shows the settings screen as a vertical list and turns each tapped row into an action: buying
 * premium, choosing a language, emailing feedback, opening the developer's store page, or sharing
 * or rating the app. getListItemSetting builds the rows, and the listener in setUpView maps
 * positions back to actions. Both use the same remote "enable_iap" flag and pro check to decide
 * whether a premium row sits at index 0. Launches that leave the app also call
 * setDontShopAdsTempOutSite(true) on the app open manager when it exists.
 */
package com.rallelio.aiimage.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ads.control.AdsApplication
import com.ads.control.activity.BaseAdsActivity
import com.ads.control.activity.SelectLanguageStart
import com.ads.control.admob.AdmobHelp
import com.ads.control.rate.DialogRataNew
import com.ads.control.utils.SharedPreferencesUtils
import com.rallelio.aiimage.R
import com.rallelio.aiimage.adapter.SettingAdapter
import com.rallelio.aiimage.adapter.SettingItem
import com.rallelio.aiimage.databinding.ActivitySettingBinding

class SettingActivity : BaseAdsActivity() {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so its views
     * exist before setUpView reads them.
     */
    private val binding by lazy { ActivitySettingBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        isHideNavigationBar = true
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setUpView()
        AdmobHelp.getInstance().loadBanner(this)
    }

    private fun setUpView() {
        binding.btnBack.setOnClickListener { finish() }

        // Item positions shift by one when the premium entry is shown first
        val listener: (Int) -> Unit = { pos ->
            if (SharedPreferencesUtils.getRemoteBoolean("enable_iap") && !SharedPreferencesUtils.isPro()) {
                // With the premium row shown, position 2 means feedback; without it, position 2
                // means the developer page. This condition must stay identical to the one in
                // getListItemSetting, or taps run the wrong action.
                when (pos) {
                    0 -> buyProIAP(true)
                    1 -> selectLanguage()
                    2 -> feedBack()
                    3 -> moreApp()
                    4 -> shareApp()
                    5 -> rateApp()
                }
            } else {
                when (pos) {
                    0 -> selectLanguage()
                    1 -> feedBack()
                    2 -> moreApp()
                    3 -> shareApp()
                    4 -> rateApp()
                }
            }
        }
        val settingAdapter = SettingAdapter(this, getListItemSetting(), listener)
        binding.rcvSetting.layoutManager = LinearLayoutManager(this)
        binding.rcvSetting.adapter = settingAdapter
    }

    private fun moreApp() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://developer?id=" + SharedPreferencesUtils.getRemoteString("store"))
                )
            )
            AdsApplication.getInstance().appOpenManager?.setDontShopAdsTempOutSite(true)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://play.google.com/store/apps/developer?id=" + SharedPreferencesUtils.getRemoteString(
                            "store"
                        )
                    )
                )
            )
            AdsApplication.getInstance().appOpenManager?.setDontShopAdsTempOutSite(true)
        }
    }

    private fun selectLanguage() {
        startActivity(Intent(this, SelectLanguageStart::class.java))
    }

    private fun feedBack() {
        // Sends first to the remote "email_feedback" address through the com.google.android.gm
        // package only; if that throws, for instance because the package is absent, the catch
        // builds a text/plain copy and offers every matching app in a chooser.
        try {
            val email = Intent(Intent.ACTION_SEND)
            email.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf<String>(SharedPreferencesUtils.getRemoteString("email_feedback"))
            )
            email.putExtra(
                Intent.EXTRA_SUBJECT,
                resources.getString(R.string.menu_help_title)
            )
            email.putExtra(
                Intent.EXTRA_TEXT,
                resources.getString(R.string.menu_help_detail)
            )
            email.type = "text/html"
            // setPackage limits the send to that one app, so its absence shows up as an exception
            // from startActivity.
            email.setPackage("com.google.android.gm")
            startActivity(email)
            AdsApplication.getInstance().appOpenManager?.setDontShopAdsTempOutSite(true)
        } catch (e: java.lang.Exception) {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.type = "text/plain"
            emailIntent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf<String>(SharedPreferencesUtils.getRemoteString("email_feedback"))
            )
            emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                resources.getString(R.string.menu_help_title)
            )
            emailIntent.putExtra(
                Intent.EXTRA_TEXT,
                resources.getString(R.string.menu_help_detail)
            )
            startActivity(
                Intent.createChooser(
                    emailIntent,
                    resources.getString(R.string.menu_help_title)
                )
            )
            AdsApplication.getInstance().appOpenManager?.setDontShopAdsTempOutSite(true)
        }
    }

    private fun rateApp() {
        val dialogRataNew = DialogRataNew(this)
        dialogRataNew.show()
    }

    private fun shareApp() {
        // The body is a newline, the app name, a blank line and the store details link for this
        // packageName; any exception is caught and ignored, leaving the screen as it was.
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            var shareMessage = "\n${getString(R.string.app_name)}\n\n"
            shareMessage += "https://play.google.com/store/apps/details?id=" + this.packageName
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            startActivity(Intent.createChooser(intent, ""))
            AdsApplication.getInstance().appOpenManager?.setDontShopAdsTempOutSite(true)
        } catch (ex: Exception) {

        }
    }

    /**
     * When IAP is off remotely or the user is already pro, the premium entry is null and
     * filterNotNull drops it, so the list shrinks from six rows to five and every row after it
     * moves up one position.
     */
    private fun getListItemSetting() =
        listOf(
            if (SharedPreferencesUtils.getRemoteBoolean("enable_iap") && !SharedPreferencesUtils.isPro()) {
                SettingItem(R.drawable.ic_premium, getString(R.string.menu_premium))
            } else {
                null
            },
            SettingItem(R.drawable.ic_lang, getString(R.string.setting_language)),
            SettingItem(R.drawable.ic_feed_back, getString(R.string.setting_feed_back)),
            SettingItem(R.drawable.ic_more_app, getString(R.string.setting_more_app)),
            SettingItem(R.drawable.ic_share, getString(R.string.setting_share)),
            SettingItem(R.drawable.ic_rate_app, getString(R.string.setting_rate_us)),
        ).filterNotNull().toMutableList()
}
