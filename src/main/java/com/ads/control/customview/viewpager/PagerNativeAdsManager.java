package com.ads.control.customview.viewpager;

import com.google.android.gms.ads.nativead.NativeAd;

/** Keeps the native ad loaded for a pager so later pages show it without a new request. */
public class PagerNativeAdsManager {
    private NativeAd nativeAd;

    public boolean isReady() {
        return nativeAd != null;
    }

    public NativeAd getNativeAds() {
        return nativeAd;
    }

    public void addNativeAds(NativeAd ad) {
        nativeAd = ad;
    }
}
