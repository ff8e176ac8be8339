/*
 * Static helpers that check network connectivity, open the wireless settings screen, and open this
 * app's store listing.
 */
package com.ads.control.funtion;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

public class UtilsApp {

    public static boolean isConnectionAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        if (cm == null) return false;
        // No active network, or one that is not connected, also returns false.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showSettingNetWorks(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /** Opens the app's page in the store app, or in the browser when there is no store app. */
    public static void RateApp(Context context) {
        // The package name of the passed context is the id used in both store addresses.
        String id = context.getPackageName();
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application, start
            // the intent.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // Reached only when no app handles the market scheme.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
