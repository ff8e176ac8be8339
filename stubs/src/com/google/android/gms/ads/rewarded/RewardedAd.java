// Stand-in for the Google Mobile Ads SDK (not served here): a plain ad network that fills every request.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.PlainAd;
import com.google.android.gms.ads.ResponseInfo;

public class RewardedAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        PlainAd.post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }

    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }

    /** Shown, then the reward is granted, then dismissed. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        PlainAd.showFullScreen(activity, callback, () -> listener.onUserEarnedReward(new RewardItem() {
            public int getAmount() { return 1; }
            public String getType() { return "reward"; }
        }));
    }
}
