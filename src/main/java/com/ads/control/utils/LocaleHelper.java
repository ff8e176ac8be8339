/*
 * Switches the app's language at run time by rewriting the configuration of the given context's
 * resources.
 */
package com.ads.control.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleHelper {
    /** Applies a language tag such as "pt-BR" to the context's resources; empty keeps the device's. */
    public static void setLocale(Context context, String languageCode) {
        if (languageCode == null || languageCode.isEmpty()) return;
        Locale locale = Locale.forLanguageTag(languageCode);
        // This also changes the process-wide default locale, so later date and number formatting
        // follows the new language.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Works on a copy, then pushes it back with updateConfiguration. Layout direction follows
        // the locale, so right-to-left languages mirror the layout.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
