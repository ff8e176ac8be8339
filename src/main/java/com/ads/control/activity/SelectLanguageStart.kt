/*
 * Shows the first-run language picker behind a native ad and saves the picked language before
 * moving on to GuideLineActivity. onCreate loads the language list on the IO dispatcher, filters
 * it through LanguageManager and tries to preselect the device language, first by exact code and
 * then by its base code. Taps on list rows update langRecent and IDLangSelect, and both the Next
 * button and the ad's own action run eventNext. The first row tap may reload the native ad once.
 */
package com.ads.control.activity

import app.language.LanguageManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.R
import com.ads.control.adapter.SelectLanguageAdapterDisplay
import com.ads.control.admob.AdmobHelp
import com.ads.control.databases.DataManager
import com.ads.control.model.Language
import com.ads.control.utils.LocaleHelper
import com.ads.control.utils.SharedPreferencesUtils
import com.ads.control.utils.Utils
import com.rey.material.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectLanguageStart : BaseAdsActivity() {
    private var tvTitleLang: TextView? = null
    private var settings = false
    var langRecent: Language? = Language()
    var listLang: ArrayList<Language> = ArrayList()
    /**
     * A value of -1 or 0 counts as no selection, and eventNext refuses to continue while it holds.
     */
    var IDLangSelect = -1
    private var recyclerView: RecyclerView? = null
    var selectLanguageAdapter: SelectLanguageAdapterDisplay? = null
    var languageManager: LanguageManager? = null
    private var rlt_next: RelativeLayout? = null
    var loadNativeAgain = false
    private var countClick = 0

    private fun eventNext() {
        // Until a row is tapped or a language is preselected from preferences, the user only gets
        // a toast and stays on this screen.
        if (IDLangSelect <= 0) {
            Toast.makeText(
                this,
                getString(R.string.display_language_start),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Both codes of the chosen language are stored before the locale changes, so later screens
        // can read them back from preferences.
        SharedPreferencesUtils.setString("code_lang_display_support", langRecent!!.lang_code)
        SharedPreferencesUtils.setString("code_lang_display_google", langRecent!!.googleCode)
        Language.setLangDisplay(this, langRecent)
        LocaleHelper.setLocale(this, langRecent!!.lang_code)
        // This activity is not finished here, so GuideLineActivity opens on top of it.
        startActivity(Intent(this, GuideLineActivity::class.java))
    }

    internal fun loadNativeAds() {
        // eventNext is passed as the ad's action callback, and the margin comes from the remote
        // value "margin_native_distance".
        AdmobHelp.getInstance().loadNative(
            this,
            "SelectLanguageStart",
            getString(R.string.next),
            { eventNext() },
            SharedPreferencesUtils.getRemoteInt("margin_native_distance")
        ) {
            // The trailing lambda shows the Next button and shakes it to draw attention.
            rlt_next!!.visibility = View.VISIBLE
            AdmobHelp.getInstance().playAnimationViewShake(rlt_next)
            // countClick is incremented before use, so the logged suffixes run 1, 2, 3 and so on
            // across calls to this lambda.
            AdmobHelp.getInstance()
                .logEvent("SelectLanguageTranslate_Click_Ads_" + ++countClick)
        }
    }


    /**
     * The body is empty, so the back button does nothing and the user cannot leave before
     * choosing.
     */
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate, so it is already in place while the base activity's
        // onCreate runs.
        isHideNavigationBar = true
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ads_activity_select_language_start)
        loadNativeAds()
        setEdgeScreen()
        settings = intent.getBooleanExtra("settings", false)
        langRecent = Language()
        // The device language code is the starting guess that the matching below tries to find in
        // the list.
        langRecent!!.lang_code = Utils.getCurrentLanguageDevice()
        tvTitleLang = findViewById(R.id.tvTitleLang)
        rlt_next = findViewById(R.id.rlt_next)
        recyclerView = findViewById(R.id.recycle_view)
        (rlt_next)!!.setOnClickListener { eventNext() }
        lifecycleScope.launch {
            // Failures while loading or showing the language list are ignored
            try {
                // Reading and filtering the language list runs off the main thread, and the list
                // fields are replaced before the adapter is built.
                withContext(Dispatchers.IO) {
                    listLang = DataManager.getInstance(this@SelectLanguageStart).listLanguageStart
                    languageManager = LanguageManager(this@SelectLanguageStart, listLang)
                    listLang = languageManager!!.filterLanguages()
                }
                var indexLangRecent = -1
                if (langRecent != null && langRecent!!.lang_code != null && langRecent!!.lang_code.length > 0) {
                    // exact match of the device language code
                    for (i in listLang.indices) {
                        if (listLang[i].lang_code == langRecent!!.lang_code) {
                            indexLangRecent = i
                            langRecent = listLang[i]
                            break
                        }
                    }
                }

                // fall back to the base language code before "-"
                if (indexLangRecent == -1 && langRecent != null && langRecent!!.lang_code != null && langRecent!!.lang_code.length > 0 && langRecent!!.lang_code.contains(
                        "-"
                    )
                ) {
                    // For example, a device code "pt-BR" with no exact entry splits into "pt",
                    // which then matches a base entry if the list has one.
                    val tlangs = langRecent!!.lang_code.split("-".toRegex()).toTypedArray()
                    for (i in listLang.indices) {
                        if (listLang[i].lang_code == tlangs[0]) {
                            indexLangRecent = i
                            langRecent = listLang[i]
                            break
                        }
                    }
                }
                // Preselection only happens once the "language_start" preference is true;
                // otherwise the list opens with nothing chosen.
                if (!SharedPreferencesUtils.getBoolean("language_start", false)) {
                    IDLangSelect = -1
                } else {
                    // If neither match found an entry, langRecent is still the Language built in
                    // onCreate, and its id is used here.
                    IDLangSelect = langRecent!!.id
                    AdmobHelp.getInstance().changeColorIcDone(this@SelectLanguageStart)
                }
                selectLanguageAdapter = SelectLanguageAdapterDisplay(
                    this@SelectLanguageStart,
                    listLang,
                    IDLangSelect
                )
                recyclerView!!.layoutManager = LinearLayoutManager(this@SelectLanguageStart)
                recyclerView!!.adapter = selectLanguageAdapter
                selectLanguageAdapter!!.setClickListener(object :
                    SelectLanguageAdapterDisplay.ItemClickListener {
                    override fun onItemClick(language: Language, position: Int) {
                        langRecent = language
                        IDLangSelect = langRecent!!.id
                        selectLanguageAdapter!!.setSelectLang(IDLangSelect, position)
                        // The loadNativeAgain flag limits the ad reload to the first row tap; it
                        // is set even when the remote flag suppresses the reload.
                        if (!loadNativeAgain) {
                            if (!SharedPreferencesUtils.getRemoteBoolean("disable_native_select_state_again")) {
                                loadNativeAds()
                            }
                            loadNativeAgain = true
                        }
                        AdmobHelp.getInstance().changeColorIcDone(this@SelectLanguageStart)
                    }

                    // Download taps on rows are ignored on this screen.
                    override fun onDownloadItemClick(language: Language, position: Int) {
                    }
                })
            } catch (e: Exception) {
            }
        }
    }
}
