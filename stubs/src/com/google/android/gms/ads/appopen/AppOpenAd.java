// Stand-in for the Google Mobile Ads SDK (not served here): a plain ad network that fills every request.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.PlainAd;
import com.google.android.gms.ads.ResponseInfo;

/**
 * Here load always succeeds, ignoring unit id, request and orientation; the real SDK fetches an ad
 * and can fail.
 */
public class AppOpenAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        PlainAd.post(() -> loadCallback.onAdLoaded(new AppOpenAd()));
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback loadCallback) {
        load(context, adUnitId, request, loadCallback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }

    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }

    public void show(Activity activity) { PlainAd.showFullScreen(activity, callback, null); }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}
}
