/*
 * Orders the supported languages so the likeliest choices come first. filterLanguages draws on
 * three sources through the private helpers, in this order: the per-app locale, the first locale
 * of the context's resource configuration, and the system locale list. It then appends the rest in
 * their original order. The constructor's list is only read, so each call builds a new ArrayList.
 */
package app.language

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.ads.control.model.Language

class LanguageManager(
    private val context: Context,
    private val supportedLanguages: ArrayList<Language>,
) {
    /**
     * Collects the tags of the device locale list in preference order. API 33 and up reads
     * LocaleList.getDefault and older versions read LocaleListCompat.getAdjustedDefault; null
     * entries are skipped.
     */
    private fun getSystemLanguageTags(): List<String> {
        val tags = mutableListOf<String>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val locales = LocaleList.getDefault()
            for (i in 0 until locales.size()) {
                locales[i]?.let { tags.add(it.toLanguageTag()) }
            }
        } else {
            val locales = LocaleListCompat.getAdjustedDefault()
            for (i in 0 until locales.size()) {
                locales[i]?.let { tags.add(it.toLanguageTag()) }
            }
        }

        return tags
    }

    /**
     * Returns only the first per-app locale tag. An empty locale list yields an empty string,
     * which split turns into [""], so the result is "" rather than null. Null comes only when
     * LocaleManager is unavailable.
     */
    private fun getAppLocaleTag(): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getSystemService(LocaleManager::class.java)
                ?.applicationLocales
                ?.toLanguageTags()
                ?.split(",")
                ?.firstOrNull()
        } else {
            AppCompatDelegate.getApplicationLocales()
                .toLanguageTags()
                .split(",")
                .firstOrNull()
        }
    }


    /**
     * Example: supported [en, vi, fr-FR, fr-CA], app tag vi, configuration language en, system
     * tags [fr-CA, en-US]. The result is vi (exact match), then en (primary match), then fr-FR and
     * fr-CA, because every entry sharing a system tag's primary subtag is added in list order;
     * step 4 has nothing left.
     */
    fun filterLanguages(): ArrayList<Language> {
        val defaultLang = getCurrentLanguage(context)
        val appLangTag = getAppLocaleTag()
        val systemTags = getSystemLanguageTags()       // List<String> (từ system)


        val sortedList = ArrayList<Language>()

        // 1. Ưu tiên app language
        if (!appLangTag.isNullOrEmpty()) {
            val appLang = supportedLanguages.firstOrNull { it.lang_code == appLangTag }
            if (appLang != null) sortedList.add(appLang)
        }

        // 2. Ưu tiên default language (so sánh "primary tag")
        if (defaultLang.isNotEmpty()) {
            val defLang = supportedLanguages.firstOrNull {
                // Only primary subtags are compared, so lang_code pt-BR matches configuration
                // language pt, and the first such entry wins.
                it.lang_code.split("-")[0] == defaultLang.split("-")[0]
            }
            if (defLang != null && !sortedList.contains(defLang)) {
                sortedList.add(defLang)
            }
        }

        // 3. Ưu tiên theo system
        for (tag in systemTags) {
            for (i in supportedLanguages.indices) {
                val lang = supportedLanguages[i]
                if (lang.lang_code.split("-")[0] == tag.split("-")[0] && !sortedList.contains(
                        supportedLanguages[i]
                    )
                ) {
                    sortedList.add(supportedLanguages[i])
                }
            }
        }

        // 4. Add các ngôn ngữ còn lại
        for (lang in supportedLanguages) {
            if (!sortedList.contains(lang)) {
                sortedList.add(
                    lang
                )
            }
        }

        return sortedList
    }

    /**
     * Locale.language holds just the language part, for example vi for vi-VN, so the
     * primary-subtag comparison above sees no region.
     */
    private fun getCurrentLanguage(context: Context): String {
        val langCode: String =
            context.resources.configuration.locales.get(0).language
        return langCode
    }

}
