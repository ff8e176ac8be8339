/*
 * Provides Language lists and single Language records from the table langtrans in lang.db, which
 * SQLiteAssetHelper supplies from the app's assets. getInstance hands out one shared helper. Each
 * query method opens a readable database, walks its cursor and maps each row into a Language by
 * fixed column positions, so the table's column order must match the indexes used here. The
 * display name comes from the row's language code through Locale. getListLanguage and getLang fall
 * back to the English name column when that code is empty.
 */
package com.ads.control.databases;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ads.control.model.Language;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.Locale;

public class DataManager extends SQLiteAssetHelper {

    private static DataManager database;

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME =
            "lang.db";
    private static String pwd;

    public DataManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns the shared helper, creating it on the first call; the context passed to later calls
     * is ignored.
     */
    public static DataManager getInstance(Context context) {
        if (database == null) {
            database = new DataManager(context);
        }
        return database;
    }

    public void openDatabase() {
        SQLiteDatabase db = this.getWritableDatabase();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * Lists languages whose id is below 258 and not 59, ordered by the popular column ascending;
     * an empty result gives an empty list, never null.
     */
    public ArrayList<Language> getListLanguage() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * from langtrans where id < 258 and id <> 59 order by popular asc;", new String[]{});
        ArrayList<Language> languages = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                try {
                    Language model = new Language();
                    model.setId(cursor.getInt(0));
                    // Column 2 holds a code such as "pt-BR": split on "-" gives ["pt", "BR"], so
                    // the name comes from Locale("pt", "BR"), while a plain "en" uses
                    // Locale("en"); getDisplayName renders it in the device's default locale.
                    String lang_code = cursor.getString(2);
                    if (lang_code != null && !lang_code.isEmpty()) {
                        String[] split = lang_code.split("-");
                        if (split.length > 1) {
                            model.setLang_name(new Locale(split[0], split[1]).getDisplayName());
                        } else {
                            model.setLang_name(new Locale(lang_code).getDisplayName());
                        }
                        model.setLang_code(lang_code);
                    } else {
                        // With no code, the English name column stands in for the display name and
                        // lang_code is left unset on the model.
                        model.setLang_name(cursor.getString(3));
                    }
                    model.setLangNameEnglish(cursor.getString(3));
                    model.setLang_name_native(cursor.getString(4));
                    model.setAppCode(cursor.getString(5));
                    model.setGoogleCode(cursor.getString(6));
                    // Column 8 is read as an integer flag and only the value 1 maps to true;
                    // column 7 is not read.
                    model.setRight(cursor.getInt(8) == 1);
                    model.setOfflineCode(cursor.getString(9));
                    model.setDeepCode(cursor.getString(10));
                    model.setAmazonCode(cursor.getString(11));
                    model.setGeminiCode(cursor.getString(12));
                    model.setMicrosoftCode(cursor.getString(13));

                    // Added only after every column was read, so a row that throws part way is
                    // logged and left out of the list.
                    languages.add(model);

                } catch (Exception e) {

                    Log.e("sam.rivera", e.toString());
                }

            } while (cursor.moveToNext());
        }
        // Close is wrapped so a failure while closing cannot stop the collected list from being
        // returned.
        try {
            cursor.close();
        } catch (Exception e) {
        }
        return languages;
    }

    /**
     * Lists rows whose app column is not null, ordered by popular ascending; unlike
     * getListLanguage, a row that throws is skipped without logging.
     */
    public ArrayList<Language> getListLanguageStart() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * from langtrans where app is not null order by popular asc;", new String[]{});
        ArrayList<Language> languages = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                try {
                    Language model = new Language();
                    model.setId(cursor.getInt(0));
                    // The code here comes from column 5, which also fills appCode, so the display
                    // name is derived from it rather than from column 2.
                    String lang_code = cursor.getString(5);
                    String[] split = lang_code.split("-");
                    if (split.length > 1) {
                        model.setLang_name(new Locale(split[0], split[1]).getDisplayName());
                    } else {
                        model.setLang_name(new Locale(lang_code).getDisplayName());
                    }

                    model.setLang_code(lang_code);
                    model.setLangNameEnglish(cursor.getString(3));
                    model.setLang_name_native(cursor.getString(4));
                    model.setAppCode(cursor.getString(5));
                    model.setGoogleCode(cursor.getString(6));
                    model.setRight(cursor.getInt(8) == 1);
                    model.setOfflineCode(cursor.getString(9));
                    model.setDeepCode(cursor.getString(10));
                    model.setAmazonCode(cursor.getString(11));
                    model.setGeminiCode(cursor.getString(12));
                    model.setMicrosoftCode(cursor.getString(13));

                    languages.add(model);

                } catch (Exception ignored) {

                }

            } while (cursor.moveToNext());
        }
        try {
            cursor.close();
        } catch (Exception e) {
        }
        return languages;
    }

    /**
     * Looks up the row whose id equals position, passed as a bound argument. When no row matches,
     * a new empty Language is returned rather than null; if mapping throws part way, the fields
     * set before the failure are kept.
     */
    public Language getLang(Context context, int position) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * from langtrans where id = ?;", new String[]{String.valueOf(position)});
        Language model = new Language();
        if (cursor.moveToFirst()) {
            try {

                model.setId(cursor.getInt(0));
                String lang_code = cursor.getString(2);
                if (lang_code != null && !lang_code.isEmpty()) {
                    String[] split = lang_code.split("-");
                    if (split.length > 1) {
                        model.setLang_name(new Locale(split[0], split[1]).getDisplayName());
                    } else {
                        model.setLang_name(new Locale(lang_code).getDisplayName());
                    }
                    model.setLang_code(lang_code);
                } else {
                    model.setLang_name(cursor.getString(3));
                }
                model.setLangNameEnglish(cursor.getString(3));
                model.setLang_name_native(cursor.getString(4));
                model.setAppCode(cursor.getString(5));
                model.setGoogleCode(cursor.getString(6));
                model.setRight(cursor.getInt(8) == 1);
                model.setOfflineCode(cursor.getString(9));
                model.setDeepCode(cursor.getString(10));
                model.setAmazonCode(cursor.getString(11));
                model.setGeminiCode(cursor.getString(12));
                model.setMicrosoftCode(cursor.getString(13));
            } catch (Exception ignored) {
            }
        }
        try {
            cursor.close();
        } catch (Exception e) {
        }
        return model;
    }
}
