// Stand-in for the Google Mobile Ads SDK (not served here): a plain ad network that fills every request.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Here loadAd always succeeds with a new NativeAd and withNativeAdOptions ignores its options; the
 * real loader applies them and can fail.
 */
public class AdLoader {
    private final Builder builder;
    private boolean loading;

    AdLoader(Builder builder) { this.builder = builder; }

    public boolean isLoading() { return loading; }

    public void loadAd(AdRequest request) {
        loading = true;
        PlainAd.post(() -> {
            loading = false;
            if (builder.nativeListener != null) builder.nativeListener.onNativeAdLoaded(new NativeAd());
            if (builder.adListener != null) {
                builder.adListener.onAdLoaded();
                builder.adListener.onAdImpression();
            }
        });
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener l) { nativeListener = l; return this; }

        public Builder withAdListener(AdListener l) { adListener = l; return this; }

        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }

        public AdLoader build() { return new AdLoader(this); }
    }
}
