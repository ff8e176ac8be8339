// Stand-in for the Google Mobile Ads SDK (not served here): a plain ad network that fills every request.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static float appVolume = 1f;

    public static void setAppVolume(float volume) { appVolume = volume; }

    public static void initialize(Context context) {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) PlainAd.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
