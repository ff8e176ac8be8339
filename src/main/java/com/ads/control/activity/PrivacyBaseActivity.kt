/*
 * Shows a privacy consent screen whose text holds two tappable links and whose accept button
 * leads, through an interstitial ad, to the main activity. onCreate sets the layout, finds the
 * views, wires the button and the spanned text, and then asks for notification permission, storing
 * the outcome under enable_notify. Link targets are remote string values read when a link is
 * tapped. Opening one also calls setDontShopAdsTempOutSite(true) on the application's
 * appOpenManager when that exists.
 */
package com.ads.control.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.ads.control.AdsApplication
import com.ads.control.R
import com.ads.control.admob.AdmobHelp
import com.ads.control.utils.SharedPreferencesUtils
import com.airbnb.lottie.LottieAnimationView
import com.rey.material.widget.TextView

class PrivacyBaseActivity : BaseAdsActivity() {

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. The callback records enable_notify as true or false and
     * shows a toast on denial.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                SharedPreferencesUtils.setBoolean("enable_notify", true)
            } else {
                Toast.makeText(
                    this,
                    "We can't post notifications without POST_NOTIFICATIONS permission",
                    Toast.LENGTH_LONG,
                ).show()
                SharedPreferencesUtils.setBoolean("enable_notify", false)


            }
        }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33. Older versions, and a
     * permission already granted, store true without prompting; otherwise the launcher's callback
     * stores the answer later.
     */
    private fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                SharedPreferencesUtils.setBoolean("enable_notify", true)
            } else {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            SharedPreferencesUtils.setBoolean("enable_notify", true)
        }
    }

    private lateinit var tvPrivacy: TextView
    private lateinit var btnAccept: TextView
    private var img_splash: LottieAnimationView? = null
    private var app_name: TextView? = null

    override protected fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.actity_privacy)
        initValue()
        initIdView()
        initView()
        initActionView()
        // Called last in onCreate, and the result arrives asynchronously through
        // requestPermissionLauncher.
        askNotificationPermission()
    }

    private fun initValue() {}
    private fun initIdView() {
        tvPrivacy = findViewById(R.id.tvPrivacy)
        btnAccept = findViewById(R.id.btnAccept)
        img_splash = findViewById(R.id.img_splash)
        app_name = findViewById(R.id.app_name)
    }

    private fun initView() {}

    /**
     * Accessors for the nullable views found in initIdView. They are null before that call, and a
     * setter replaces only the reference without touching the layout.
     */
    protected fun getApp_name(): TextView? {
        return app_name
    }

    protected fun setApp_name(app_name: TextView?) {
        this.app_name = app_name
    }

    protected fun getImg_splash(): LottieAnimationView? {
        return img_splash
    }

    protected fun setImg_splash(img_splash: LottieAnimationView?) {
        this.img_splash = img_splash
    }

    private fun initActionView() {
        // language_start is set to true and the main activity is started only inside the callback
        // handed to showInterstitialAd.
        btnAccept.setOnClickListener {
            AdmobHelp.getInstance().showInterstitialAd(100) {
                SharedPreferencesUtils.setBoolean("language_start", true)
                AdsApplication.getInstance().startMainActivity()
            }
        }
        // Builds title_1, then " title_2 " as a link, then title_3 plus a space, then title_4 as a
        // link. Offsets are character indexes: if title_1 has 12 characters and title_2 has 6,
        // strClick has 8 and the first link covers [12, 20), including its leading and trailing
        // spaces.
        val spanString = SpannableStringBuilder()
        val strStar = getString(R.string.privacy_title_1)
        spanString.append(strStar)
        spanString.setSpan(ForegroundColorSpan(Color.WHITE), 0, strStar.length, 33)
        val strClick = " " + getString(R.string.privacy_title_2) + " "
        spanString.append(strClick)
        val start = strStar.length
        val end = strStar.length + strClick.length
        spanString.setSpan(ForegroundColorSpan(Color.RED), start, end, 33)
        spanString.setSpan(UnderlineSpan(), start, end, 33)
        spanString.setSpan(StyleSpan(Typeface.BOLD), start, end, 33)
        spanString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val link = SharedPreferencesUtils.getRemoteString("privacy_term")
                openWebPage(link)
            }

            // Forces red and underline after the default link styling, so the clickable text
            // matches the ForegroundColorSpan rather than the theme's link color.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.RED
                ds.isUnderlineText = true
            }
        }, start, end, 33)
        spanString.append(getString(R.string.privacy_title_3)).append(" ")
        // start2 is read after title_3 and its space are appended, so the second link covers only
        // title_4.
        val start2 = spanString.length
        val strClick2 = getString(R.string.privacy_title_4)
        spanString.append(strClick2)
        val end2 = spanString.length
        spanString.setSpan(ForegroundColorSpan(Color.RED), start2, end2, 33)
        spanString.setSpan(UnderlineSpan(), start2, end2, 33)
        spanString.setSpan(StyleSpan(Typeface.BOLD), start2, end2, 33)
        spanString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val link = SharedPreferencesUtils.getRemoteString("privacy_link")
                openWebPage(link)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.RED
                ds.isUnderlineText = true
            }
        }, start2, end2, 33)
        tvPrivacy.text = spanString
        // LinkMovementMethod is what delivers taps to the ClickableSpans. The transparent
        // highlight color hides the tint shown when a link is tapped.
        tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        tvPrivacy.highlightColor = Color.TRANSPARENT
    }

    /**
     * Both paths call setDontShopAdsTempOutSite(true) only after startActivity returns. If the
     * fallback start throws, the exception is discarded and the flag is left unset.
     */
    private fun openWebPage(url: String) {
        val linkOut: Uri = Uri.parse(url)
        val browserIntent = Intent(Intent.ACTION_VIEW, linkOut)
        if (browserIntent.resolveActivity(packageManager) != null) {
            this@PrivacyBaseActivity.startActivity(browserIntent)
            val appOpenManager = AdsApplication.getInstance().appOpenManager
            appOpenManager?.setDontShopAdsTempOutSite(true)
        } else {
            try {
                this@PrivacyBaseActivity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url),
                    ),
                )
                val appOpenManager = AdsApplication.getInstance().appOpenManager
                appOpenManager?.setDontShopAdsTempOutSite(true)
            } catch (e: Exception) {
            }
        }
    }
}
