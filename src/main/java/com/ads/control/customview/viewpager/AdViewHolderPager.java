/*
 * Shows a native ad inside a RecyclerView pager item, trying AdMob first and also using AppLovin
 * MAX. bindingAds puts the item into a shimmer loading state. It then either fills the AdMob view
 * from the ad cached in PagerNativeAdsManager or starts an AdLoader, whose success stores the ad
 * in that manager and whose failure falls through to initAdMax. initAdMax initializes the AppLovin
 * SDK when needed and then calls bindingAdsMax, which loads a MAX template view into
 * nativePagerContent. Click callbacks on both networks count clicks per session in
 * SharedPreferences and set a per-network session disable flag once a remote-config limit is
 * reached.
 */
package com.ads.control.customview.viewpager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.R;
import com.ads.control.admob.AdmobHelp;
import com.ads.control.admob.AppLovinHelp;
import com.ads.control.utils.SharedPreferencesUtils;
import com.ads.control.utils.Utils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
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

import java.util.Random;

public class AdViewHolderPager extends RecyclerView.ViewHolder {
    /**
     * Root view of the item, kept as the source of the Context that loaders, the SDK and analytics
     * use.
     */
    private RelativeLayout rltNativeRecycleViewItem;
    private NativeAdView nativeAdView;
    private RelativeLayout nativeAdViewLoading;
    private ShimmerFrameLayout shimmerFrameLayout;
    private RelativeLayout nativePagerContent;
    private RelativeLayout nativeAdViewLoadingTemp;
    private ShimmerFrameLayout shimmerFrameLayoutTemp;
    /**
     * Set to true whenever an AdMob ad has been populated into nativeAdView, from the cache or
     * from a fresh load.
     */
    boolean loaded = false;

    /**
     * Looks up every child view once by id, so the item layout must contain all seven ids for the
     * other methods to work.
     */
    public AdViewHolderPager(@NonNull View itemView) {
        super(itemView);
        rltNativeRecycleViewItem = itemView.findViewById(R.id.rltNativeRecycleViewItem);
        nativeAdView = itemView.findViewById(R.id.nativeAdView);
        nativeAdViewLoading = itemView.findViewById(R.id.nativeAdViewLoading);
        shimmerFrameLayout = itemView.findViewById(R.id.shimmerFrameLayout);
        nativePagerContent = itemView.findViewById(R.id.nativePagerContent);
        nativeAdViewLoadingTemp = itemView.findViewById(R.id.nativeAdViewLoadingTemp);
        shimmerFrameLayoutTemp = itemView.findViewById(R.id.shimmerFrameLayoutTemp);
    }

    /**
     * Builds a MAX template view from native_ads_pager_larger_max, mapping each ad asset to a view
     * id in that layout, so MAX can fill those views when the ad loads.
     */
    private MaxNativeAdView createNativeAdView(Context context) {
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_ads_pager_larger_max)
                .setTitleTextViewId(R.id.native_ad_title)
                .setBodyTextViewId(R.id.native_ad_body)
                .setMediaContentViewGroupId(R.id.native_ad_media)
                .setAdvertiserTextViewId(R.id.native_ad_sponsored_label)
                .setIconImageViewId(R.id.native_ad_icon)
                .setStarRatingContentViewGroupId(R.id.star_rating_view)
                .setOptionsContentViewGroupId(R.id.ad_choices_container)
                .setCallToActionButtonId(R.id.native_ad_call_to_action)
                .build();

        return new MaxNativeAdView(binder, context);
    }

    /**
     * showLoading true shows the extra shimmer overlay at once; false hides it after a 1000 ms
     * delay on a Handler bound to the calling thread's looper.
     */
    public void bindingAds(String adPlacement, boolean showLoading, PagerNativeAdsManager pagerNativeAdsManager) {
        if (!showLoading) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    nativeAdViewLoadingTemp.setVisibility(View.GONE);
                    shimmerFrameLayoutTemp.stopShimmer();
                }
            }, 1000);
        } else  {
            try {
                nativeAdViewLoadingTemp.setVisibility(View.VISIBLE);
                shimmerFrameLayoutTemp.startShimmer();
            } catch (Exception e) {

            }
        }


        // Resets to the loading state before either branch below, so a recycled holder does not
        // keep showing a previous ad while the new one is fetched.
        nativeAdView.setVisibility(View.GONE);
        nativeAdViewLoading.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        // AppLovin native is loaded when enabled remotely or when AdMob is disabled for this session
        if (FirebaseRemoteConfig.getInstance().getBoolean("applovin_enable")
                || FirebaseRemoteConfig.getInstance().getBoolean("applovin_enable_native")
                || SharedPreferencesUtils.getBoolean("admob_disable_session")) {
            // This does not replace the AdMob path: the cache check and AdMob load below still
            // run, so both networks can load for the same item.
            initAdMax();
        }

        // Cache hit: the manager's stored ad is shown at once and no network request is made.
        if (pagerNativeAdsManager.isReady()) {
            Log.e("dev.tester", "loadAd native pager success from cache");
            nativeAdView.setVisibility(View.VISIBLE);
            nativeAdViewLoading.setVisibility(View.GONE);
            shimmerFrameLayout.stopShimmer();
            NativeAd nativeAd = pagerNativeAdsManager.getNativeAds();
            if (nativeAd != null && nativeAdView != null) {
                Utils.populateUnifiedNativeAdView(nativeAd, nativeAdView);
            }
            loaded = true;
        } else {
            // The unit id comes from the key "<adPlacement>_native_id", so placement "home" reads
            // "home_native_id"; an empty value falls back to the "admob_native" key.
            String id = FirebaseRemoteConfig.getInstance().getString(adPlacement + "_native_id").isEmpty() ? FirebaseRemoteConfig.getInstance().getString("admob_native") : FirebaseRemoteConfig.getInstance().getString(adPlacement + "_native_id");
            AdLoader.Builder builder = new AdLoader.Builder(getContext(), id).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                @Override
                public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                    // The callback arrives asynchronously after binding, so it returns before
                    // touching any view when no context is available.
                    if (getContext() == null) return;
                    Log.e("dev.tester", "loadAd native pager success");
                    nativeAdView.setVisibility(View.VISIBLE);
                    nativeAdViewLoading.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    // Storing the fresh ad in the manager lets later binds take the isReady cache
                    // path instead of loading again.
                    pagerNativeAdsManager.addNativeAds(nativeAd);
                    if (nativeAd != null && nativeAdView != null) {
                        Utils.populateUnifiedNativeAdView(nativeAd, nativeAdView);
                    }
                    loaded = true;
                }
            });
            // Video starts muted, media is requested in portrait ratio and the AdChoices icon sits
            // top right.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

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
                    // Example: with a stored count of 2 and a remote limit of 3, totalAd becomes
                    // 3. Since 3 >= 3, AdMob is disabled for the session, the click time is saved
                    // and an AppLovin interstitial load is scheduled after 1000 to 1999 ms,
                    // because nextInt(1000) gives 0 to 999. A remote limit of 0 disables on the
                    // first click.
                    int totalAd = SharedPreferencesUtils.getInt("admob_total_click_per_session", 0) + 1;
                    SharedPreferencesUtils.setInt("admob_total_click_per_session", totalAd);
                    if (totalAd >= FirebaseRemoteConfig.getInstance().getLong("admob_total_click_per_session")) {
                        SharedPreferencesUtils.setBoolean("admob_disable_session", true);
                        SharedPreferencesUtils.setLong("admob_time_click", System.currentTimeMillis());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The cast needs the item's context to be an
                                    // AppCompatActivity; any failure, including a failed cast, is
                                    // swallowed.
                                    AppLovinHelp.getInstance().loadInterstitialAd((AppCompatActivity) getContext());
                                } catch (Exception e) {

                                }
                            }
                        }, new Random().nextInt(1000) + 1000);
                    }
                    try {
                        // The event name carries the running count, for example
                        // admob_click_per_session_3.
                        AdmobHelp.getInstance().logEvent("admob_click_per_session_" + totalAd);
                    } catch (Exception ignored) {

                    }

                    try {
                        // Pushes AdmobHelp's load time forward by distance_inter_plus seconds,
                        // multiplied by 1000 for milliseconds, so a value of 30 adds 30000; this
                        // is skipped when distance_inter_plus_disable is true.
                        if (!FirebaseRemoteConfig.getInstance().getBoolean("distance_inter_plus_disable"))
                            AdmobHelp.getInstance().setTimeLoad(AdmobHelp.getInstance().getTimeLoad() + FirebaseRemoteConfig.getInstance().getLong("distance_inter_plus") * 1000);
                    } catch (Exception ignored) {
                    }

                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // On failure the AdMob view stays hidden, and MAX is tried through initAdMax,
                    // which initializes the SDK first if needed.
                    if (getContext() == null) return;
                    nativeAdView.setVisibility(View.GONE);
                    Log.e("dev.tester", "loadAd native pager failed");
                    initAdMax();
                }

            }).build();
            Log.e("dev.tester", "loadAd native pager begin");
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Loads only when MAX native is not disabled remotely and no AppLovin click limit has been hit
     * this session; the unit id comes from the "applovin_native_ads" key.
     */
    public void bindingAdsMax() {
        if (!FirebaseRemoteConfig.getInstance().getBoolean("applovin_native_disable") && !SharedPreferencesUtils.getBoolean("applovin_disable_session")) {
            MaxNativeAdView maxAdView = createNativeAdView(getContext());
            MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(FirebaseRemoteConfig.getInstance().getString("applovin_native_ads"), getContext());
            nativeAdLoader.loadAd(maxAdView);
            Log.e("dev.tester", "bindingAdsMax pager");
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdClicked(MaxAd ad) {
                    super.onNativeAdClicked(ad);
                    // Same per-session counting as the AdMob click handler, under applovin_* keys,
                    // but no interstitial is scheduled when the limit is reached.
                    int totalAd = SharedPreferencesUtils.getInt("applovin_total_click_per_session", 0) + 1;
                    SharedPreferencesUtils.setInt("applovin_total_click_per_session", totalAd);
                    if (totalAd >= FirebaseRemoteConfig.getInstance().getLong("applovin_total_click_per_session")) {
                        SharedPreferencesUtils.setBoolean("applovin_disable_session", true);
                        SharedPreferencesUtils.setLong("applovin_time_click", System.currentTimeMillis());
                    }

                    try {
                        AdmobHelp.getInstance().logEvent("applovin_total_click_per_session_" + totalAd);
                    } catch (Exception ignored) {

                    }

                    try {
                        if (!FirebaseRemoteConfig.getInstance().getBoolean("distance_inter_plus_disable"))
                            AdmobHelp.getInstance().setTimeLoad(AdmobHelp.getInstance().getTimeLoad() + FirebaseRemoteConfig.getInstance().getLong("distance_inter_plus") * 1000);
                    } catch (Exception ignored) {
                    }

                }

                @Override
                public void onNativeAdExpired(MaxAd ad) {
                    super.onNativeAdExpired(ad);

                }

                @Override
                public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                    super.onNativeAdLoadFailed(adUnitId, error);

                }

                @Override
                public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd ad) {
                    super.onNativeAdLoaded(nativeAdView, ad);
                    if (getContext() == null) return;
                    try {
                        // The callback parameter shadows the field, so the qualified this points
                        // at the AdMob view, which is hidden. The MAX view from the parameter is
                        // then added into nativePagerContent.
                        AdViewHolderPager.this.nativeAdView.setVisibility(View.GONE);
                        nativeAdViewLoading.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                        nativePagerContent.addView(nativeAdView);
                        Log.e("dev.tester", "bindingAdsMax pager success");
                    } catch (Exception e) {
                        Log.e("dev.tester", e.toString());
                    }
                }
            });

            nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(MaxAd ad) {
                    try {
                        // Each paid impression is logged to Firebase Analytics as ad_impression
                        // with network, format, unit id and revenue in USD; any exception is
                        // swallowed.
                        double value = ad.getRevenue();
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getContext());
                        Bundle bundle = new Bundle();
                        bundle.putString("ad_platform", "appLovin");
                        bundle.putString("ad_source", ad.getNetworkName());
                        bundle.putString("ad_format", ad.getFormat().getLabel());
                        bundle.putString("ad_unit_name", ad.getAdUnitId());
                        bundle.putDouble("value", value);
                        bundle.putString("currency", "USD");
                        analytics.logEvent("ad_impression", bundle);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }


    /**
     * Every context use in this holder comes from the root item view, so it follows that view's
     * context.
     */
    @NonNull
    Context getContext() {
        return rltNativeRecycleViewItem.getContext();
    }

    public void initAdMax() {
        // Initialization runs only when the SDK is not yet initialized, using the
        // "applovin_sdk_key" value and the "max" mediation provider. bindingAdsMax runs in the
        // init callback or, when already initialized, immediately.
        if (!AppLovinSdk.getInstance(getContext()).isInitialized()) {
            Log.e("dev.tester", "AppLovinSdkInitializationConfiguration");
            AppLovinSdkInitializationConfiguration initConfig;
            initConfig
                    = AppLovinSdkInitializationConfiguration.builder(FirebaseRemoteConfig.getInstance()
                    .getString("applovin_sdk_key"), getContext())
                    .setMediationProvider("max")
                    .build();

            AppLovinSdk.getInstance(getContext()).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    Log.e("dev.tester", "AppLovinSdkInitializationConfiguration success");
                    bindingAdsMax();
                }
            });
        } else {
            bindingAdsMax();
        }

    }
}
