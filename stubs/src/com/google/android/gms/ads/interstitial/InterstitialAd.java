// Stand-in for the Google Mobile Ads SDK (not served here): a plain ad network that fills every request.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.PlainAd;
import com.google.android.gms.ads.ResponseInfo;

/**
 * Here load always delivers an ad, ignoring its arguments; the real SDK fetches one and can fail.
 */
public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        PlainAd.post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }

    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }

    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }

    public void show(Activity activity) { PlainAd.showFullScreen(activity, callback, null); }
}
