/*
 * Static accessors over one private preferences file named ads_control_prefs, plus read-only
 * lookups of Firebase Remote Config values and the installed version name. The file is reached
 * through AdsApplication.getInstance(), so callers need no Context. Every setter writes with
 * apply(), which updates the in-memory values at once and saves to disk in the background, so a
 * get right after a set sees the new value. Helpers such as isPro or admobDisableSession wrap the
 * generic getters with a fixed key and a default of false.
 */
package com.ads.control.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ads.control.AdsApplication;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * The library's settings, in the application's default preferences file, and its reads of
 * Firebase Remote Config.
 */
public class SharedPreferencesUtils {
    private static final String PREFS = "ads_control_prefs";
    private static final String KEY_PRO = "is_pro";
    private static final String KEY_NIGHT_MODE = "night_mode";
    private static final String KEY_ID_RCVS = "id_rcvs";

    private static SharedPreferences prefs() {
        return AdsApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isPro() {
        return getBoolean(KEY_PRO, false);
    }

    public static void setIsPro(boolean pro) {
        setBoolean(KEY_PRO, pro);
    }

    public static boolean isNightMode() {
        return getBoolean(KEY_NIGHT_MODE, false);
    }

    public static void setNightMode(boolean nightMode) {
        setBoolean(KEY_NIGHT_MODE, nightMode);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /** Null when the key was never set. */
    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void setLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void setFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    public static boolean getRemoteBoolean(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    public static int getRemoteInt(String key) {
        // Remote Config stores whole numbers as long. The cast keeps the low 32 bits, and a key
        // with no value reads as 0.
        return (int) FirebaseRemoteConfig.getInstance().getLong(key);
    }

    /** Never null: an unknown key gives "". */
    public static String getRemoteString(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives an empty string; versionName itself may also be null.
            return "";
        }
    }

    /** Ids (resource names) of the AdmobRecycleViews that show ads. */
    public static Set<String> getIDRcvs() {
        // Returns a new set because the one SharedPreferences hands back must not be modified. An
        // absent key gives an empty set.
        return new HashSet<>(prefs().getStringSet(KEY_ID_RCVS, new HashSet<>()));
    }

    /**
     * Read, add, write back. A duplicate id leaves the set unchanged, and storing the fresh copy
     * rather than the original instance is what makes the change persist.
     */
    public static void putIDRvc(String id) {
        Set<String> ids = getIDRcvs();
        ids.add(id);
        prefs().edit().putStringSet(KEY_ID_RCVS, ids).apply();
    }

    /**
     * Read from local preferences, not Remote Config. It stays false until something stores true
     * under this key.
     */
    public static boolean admobDisableSession() {
        return getBoolean("admob_disable_session", false);
    }

    public static boolean applovinDisableSession() {
        return getBoolean("applovin_disable_session", false);
    }
}
