/*
 * Binds a native ad into a list or pager row, showing a shimmer placeholder until an ad arrives or
 * loading gives up. bindingAds first releases whatever the holder showed before, then either
 * requests an AdMob native ad or goes straight to AppLovin MAX when Remote Config or a session
 * flag says so. An AdMob failure falls back to bindingAdsMax, which a Remote Config kill switch
 * can stop. The fields currentNativeAd, maxNativeAdLoader, maxAd and addedMaxView record what is
 * on screen, so that the next bind can destroy it. MAX revenue callbacks are logged to Firebase
 * Analytics as ad_impression events.
 */
package com.ads.control.customview;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.R;
import com.ads.control.utils.SharedPreferencesUtils;
import com.ads.control.utils.Utils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class AdViewHolderPager extends RecyclerView.ViewHolder {

    /**
     * Views are looked up in the constructor, so the item layout must contain each of these ids.
     */
    private RelativeLayout rltNativeRecycleViewItem;
    private NativeAdView nativeAdView;
    private RelativeLayout nativeAdViewLoading;
    private ShimmerFrameLayout shimmerFrameLayout;
    private RelativeLayout nativePagerContent;
    /**
     * AdMob ad currently populated into nativeAdView; it is destroyed on replacement or rebind.
     */
    private NativeAd currentNativeAd;
    private MaxNativeAdLoader maxNativeAdLoader;
    private MaxAd maxAd;
    /**
     * MAX view inserted into nativePagerContent; it is removed before another is added.
     */
    private MaxNativeAdView addedMaxView;

    /**
     * Destroys the AdMob ad, removes the MAX view, and destroys the MAX ad through its loader
     * before the loader itself. The fields are nulled afterwards, so a second call does nothing.
     */
    private void releaseAds() {
        if (currentNativeAd != null) { currentNativeAd.destroy(); currentNativeAd = null; }
        if (addedMaxView != null) { nativePagerContent.removeView(addedMaxView); addedMaxView = null; }
        if (maxNativeAdLoader != null) {
            if (maxAd != null) maxNativeAdLoader.destroy(maxAd);
            maxNativeAdLoader.destroy();
            maxNativeAdLoader = null;
            maxAd = null;
        }
    }


    Context getContext() {
        return rltNativeRecycleViewItem.getContext();
    }

    public AdViewHolderPager(View itemView) {
        super(itemView);
        rltNativeRecycleViewItem = itemView.findViewById(R.id.rltNativeRecycleViewItem);
        nativeAdView = itemView.findViewById(R.id.nativeAdView);
        nativeAdViewLoading = itemView.findViewById(R.id.nativeAdViewLoading);
        shimmerFrameLayout = itemView.findViewById(R.id.shimmerFrameLayout);
        nativePagerContent = itemView.findViewById(R.id.nativePagerContent);
    }

    private MaxNativeAdView createNativeAdView(Context context) {
        // Maps the ids in the native_ads_pager_larger_max layout to MAX's template slots; that
        // layout must contain all of these ids.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_ads_pager_larger_max)
                .setTitleTextViewId(R.id.native_ad_title)
                .setBodyTextViewId(R.id.native_ad_body)
                .setAdvertiserTextViewId(R.id.native_ad_sponsored_label)
                .setIconImageViewId(R.id.native_ad_icon)
                .setStarRatingContentViewGroupId(R.id.star_rating_view)
                .setOptionsContentViewGroupId(R.id.ad_choices_container)
                .setCallToActionButtonId(R.id.native_ad_call_to_action)
                .build();

        return new MaxNativeAdView(binder, context);
    }

    /**
     * Becomes true once an AdMob ad has been populated.
     */
    boolean loaded = false;

    /**
     * nameClass selects a per-screen ad unit id from Remote Config.
     */
    public void bindingAds(String nameClass) {

        // The shimmer placeholder stays up until a load succeeds or MAX gives up.
        releaseAds();
        nativeAdView.setVisibility(View.GONE);
        nativeAdViewLoading.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        // When MAX is enabled here, it is used instead of the AdMob request below.
        if (FirebaseRemoteConfig.getInstance().getBoolean("applovin_enable") || FirebaseRemoteConfig.getInstance().getBoolean("applovin_enable_native") || SharedPreferencesUtils.getBoolean("admob_disable_session")){
            bindingAdsMax();
            return;
        }


        // Uses "<nameClass>_native_id" if it is non-empty, otherwise "admob_native"; for example,
        // when "Home_native_id" is empty, the admob_native id is used.
        String nativeID = FirebaseRemoteConfig.getInstance().getString(nameClass + "_native_id").isEmpty() ?
                FirebaseRemoteConfig.getInstance().getString("admob_native") :
                FirebaseRemoteConfig.getInstance().getString(nameClass + "_native_id");
        AdLoader.Builder builder = new AdLoader.Builder(getContext(), nativeID);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                if (getContext() == null) {
                    return;
                }
                Log.e("ads.debug", "loadAd native pager success");
                // Destroys the previous ad, but not the same instance that was just delivered.
                if (currentNativeAd != null && currentNativeAd != nativeAd) currentNativeAd.destroy();
                currentNativeAd = nativeAd;
                nativeAdView.setVisibility(View.VISIBLE);
                nativeAdViewLoading.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
                if (nativeAd != null && nativeAdView != null) {
                    Utils.populateUnifiedNativeAdView(nativeAd, nativeAdView);
                }

                loaded = true;
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        // Video starts muted, media is portrait, and AdChoices sits at the top right.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                .build();
        builder.withNativeAdOptions(adOptions);


        AdLoader adLoader = builder.withAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (getContext() == null) {
                    return;
                }
                // The shimmer keeps running here; bindingAdsMax either replaces it with a MAX ad
                // or stops it.
                nativeAdView.setVisibility(View.GONE);
                Log.e("ads.debug", "loadAd native pager failed");

                // Falls back to MAX. If "applovin_native_disable" is true, MAX hides the
                // loading view instead.
                bindingAdsMax();
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder()
                .build());

    }

    public void bindingAdsMax() {

        // Kill switch: removes the placeholder and leaves the row without an ad.
        if (FirebaseRemoteConfig.getInstance().getBoolean("applovin_native_disable")){
            nativeAdViewLoading.setVisibility(View.GONE);
            shimmerFrameLayout.stopShimmer();
            return;
        }

        MaxNativeAdView maxNativeAdView = createNativeAdView(getContext());
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(FirebaseRemoteConfig.getInstance().getString("applovin_native_ads"), getContext());
        // Stored before loading so that releaseAds can destroy it if the row is rebound while
        // loading.
        maxNativeAdLoader = nativeAdLoader;
        nativeAdLoader.loadAd(maxNativeAdView);

        Log.e("ads.debug", "bindingAdsMax pager");
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {

            @Override
            public void onNativeAdClicked(MaxAd ad) {
                super.onNativeAdClicked(ad);
            }

            @Override
            public void onNativeAdExpired(MaxAd ad) {
                super.onNativeAdExpired(ad);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                super.onNativeAdLoadFailed(adUnitId, error);
                // On failure only the placeholder is removed; nothing replaces it.
                nativeAdViewLoading.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
            }

            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                super.onNativeAdLoaded(nativeAdView, ad);
                if (getContext() == null) {
                    return;
                }
                try {

                    // Qualified because the parameter nativeAdView shadows the field; the AdMob
                    // view is hidden so only the MAX view shows.
                    AdViewHolderPager.this.nativeAdView.setVisibility(View.GONE);
                    nativeAdViewLoading.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    // Keeps at most one MAX view in the container.
                    if (addedMaxView != null) nativePagerContent.removeView(addedMaxView);
                    nativePagerContent.addView(nativeAdView);
                    addedMaxView = nativeAdView;
                    maxAd = ad;
                    Log.e("ads.debug", "bindingAdsMax pager success");
                } catch (Exception e) {
                    Log.e("ads.debug", e.toString());
                }
            }
        });

        // Sends each MAX revenue callback to Firebase Analytics as an ad_impression event in USD;
        // errors are ignored.
        nativeAdLoader.setRevenueListener(ad -> {

            try{
                double revenue = ad.getRevenue();  // In USD

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

                Bundle params = new Bundle();
                params.putString("ad_platform", "appLovin");
                params.putString("ad_source", ad.getNetworkName());
                params.putString("ad_format", ad.getFormat().getLabel());
                params.putString("ad_unit_name", ad.getAdUnitId());
                params.putDouble("value", revenue);
                params.putString("currency", "USD");

                firebaseAnalytics.logEvent("ad_impression", params);
            } catch (Exception e){
            }
        });

    }
}
