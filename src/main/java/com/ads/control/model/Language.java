/*
 * Holds one language's display names, several per-service language codes and a right-to-left flag,
 * filled through its setters. The static setLangDisplay stores the chosen language's id, name and
 * direction through SharedPreferencesUtils under the keys lang_display_id, lang_display_name and
 * lang_display_right.
 */
package com.ads.control.model;

import android.content.Context;

import com.ads.control.utils.SharedPreferencesUtils;

/** One row of the language table. */
public class Language {
    /**
     * Defaults to 0 until setId is called, and is saved as lang_display_id.
     */
    private int id;
    private String lang_name;
    private String lang_code;
    private String lang_name_native;
    private String langNameEnglish;
    private String appCode;
    private String googleCode;
    private String offlineCode;
    private String deepCode;
    private String amazonCode;
    private String geminiCode;
    private String microsoftCode;
    /**
     * True for languages written right to left; setLangDisplay saves it as lang_display_right.
     */
    private boolean right;

    public Language() {
    }

    /** Keeps the display language that was chosen: its id, name and whether it reads right to left. */
    public static void setLangDisplay(Context context, Language language) {
        // A null language writes nothing, so the display language saved earlier stays in place.
        if (language == null) return;
        // Each of the three values goes in its own asynchronous apply. The stored name is
        // lang_name, not the native name.
        SharedPreferencesUtils.setInt("lang_display_id", language.getId());
        SharedPreferencesUtils.setString("lang_display_name", language.getLang_name());
        SharedPreferencesUtils.setBoolean("lang_display_right", language.isRight());
    }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getLang_name() { return lang_name; }

    public void setLang_name(String lang_name) { this.lang_name = lang_name; }

    public String getLang_code() { return lang_code; }

    public void setLang_code(String lang_code) { this.lang_code = lang_code; }

    public String getLang_name_native() { return lang_name_native; }

    public void setLang_name_native(String lang_name_native) { this.lang_name_native = lang_name_native; }

    public String getGoogleCode() { return googleCode; }

    public void setGoogleCode(String googleCode) { this.googleCode = googleCode; }

    public void setLangNameEnglish(String langNameEnglish) { this.langNameEnglish = langNameEnglish; }

    public void setAppCode(String appCode) { this.appCode = appCode; }

    public void setOfflineCode(String offlineCode) { this.offlineCode = offlineCode; }

    public void setDeepCode(String deepCode) { this.deepCode = deepCode; }

    public void setAmazonCode(String amazonCode) { this.amazonCode = amazonCode; }

    public void setGeminiCode(String geminiCode) { this.geminiCode = geminiCode; }

    public void setMicrosoftCode(String microsoftCode) { this.microsoftCode = microsoftCode; }

    public boolean isRight() { return right; }

    public void setRight(boolean right) { this.right = right; }
}
