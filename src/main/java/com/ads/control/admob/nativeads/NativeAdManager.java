/*
 * Holds native ads for list slots in four maps that share one string key: AdMob ads, AppLovin
 * views with their MaxAd objects, and an AppLovin status string. The contains and get methods only
 * look up what is stored and never load anything. Adding under an existing key replaces the old
 * entry without destroying it. destroy releases the ads it holds and empties every map.
 */
package com.ads.control.admob.nativeads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashMap;
import java.util.Map;

/** Native ads loaded for list slots, keyed by slot ("native" + position). */
public class NativeAdManager {
    private final Map<String, NativeAd> nativeAds = new HashMap<>();
    private final Map<String, MaxNativeAdView> applovinViews = new HashMap<>();
    private final Map<String, MaxAd> applovinAds = new HashMap<>();
    private final Map<String, String> applovinStatus = new HashMap<>();

    public boolean containsKey(String key) {
        return nativeAds.containsKey(key);
    }

    public NativeAd getNativeAd(String key) {
        return nativeAds.get(key);
    }

    public void addNativeAd(String key, NativeAd ad) {
        nativeAds.put(key, ad);
    }

    /**
     * Checks the view map only; status strings are tracked separately in applovinStatus.
     */
    public boolean containsKeyApplovin(String key) {
        return applovinViews.containsKey(key);
    }

    public MaxNativeAdView getNativeAdApplovin(String key) {
        return applovinViews.get(key);
    }

    /**
     * View and ad are stored together so destroy can later hand each MaxAd to the loader.
     */
    public void addNativeAdApplovin(String key, MaxNativeAdView view, MaxAd ad) {
        applovinViews.put(key, view);
        applovinAds.put(key, ad);
    }

    public boolean containsKeyApplovinStatus(String key) {
        return applovinStatus.containsKey(key);
    }

    public void addNativeAdApplovinStatus(String key, String status) {
        applovinStatus.put(key, status);
    }

    /**
     * AdMob ads are destroyed in every case, but AppLovin ads only through the loader, so a null
     * loader skips them while all four maps are still cleared.
     */
    public void destroy(MaxNativeAdLoader loader) {
        for (NativeAd ad : nativeAds.values()) ad.destroy();
        if (loader != null) {
            for (MaxAd ad : applovinAds.values()) loader.destroy(ad);
            loader.destroy();
        }
        nativeAds.clear();
        applovinViews.clear();
        applovinAds.clear();
        applovinStatus.clear();
    }
}
