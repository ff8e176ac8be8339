/*
 * Wraps the AppLovin MAX SDK so one shared object can load and show interstitial, rewarded, native
 * and banner ads, all configured from Firebase Remote Config values read at call time. Each public
 * load entry point first initializes the SDK when it isn't initialized yet, then hands off to a
 * private loader, either from the init callback or directly. Ads are gated by the pro flag, the
 * enable_ads switch and a per-session disable flag kept in SharedPreferencesUtils. Any
 * interstitial, native or banner click can set that flag once the session click count reaches its
 * remote limit. Interstitial timing is shared with AdmobHelp through its time-load stamp, which
 * each show resets and each ad click can push later. Revenue and creative callbacks are forwarded
 * to Firebase Analytics as ad impression events.
 */
package com.ads.control.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ads.control.R;
import com.ads.control.activity.BaseAdsActivity;
import com.ads.control.utils.SharedPreferencesUtils;
import com.ads.control.utils.Utils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.TimeUnit;

public class AppLovinHelp {
    /**
     * Lazily created single instance shared by every caller, so the ad objects and listeners below
     * persist between calls from different activities.
     */
    private static AppLovinHelp instance;
    /**
     * The current interstitial. loadInter replaces it whenever it exists but isn't ready, and the
     * listener reloads this same instance after each show.
     */
    private MaxInterstitialAd mInterstitialAd;
    /**
     * Consecutive rewarded load failures. Only a successful load resets it to 0, so once it
     * reaches 3, later failures schedule no retry until some load succeeds.
     */
    private int retryAttempt;
    /**
     * The rewarded ad. A null value means loadRewardAd must build and load a new one, which is why
     * every reload path clears it first.
     */
    private MaxRewardedAd rewardedAd;
    /**
     * Callback for the interstitial most recently passed to showInterstitialAd. Each call
     * overwrites it, and the interstitial listener reports hide (true) or display failure (false)
     * through it.
     */
    private AdCloseListener adCloseListener;
    /**
     * Callback from the latest showReward call. It is invoked with true only when the user earns
     * the reward.
     */
    private AdCloseListener adCloseListenerReward;

    private AppLovinHelp() {

    }

    /**
     * The first call creates the instance and every later call returns it. The check-then-create
     * is not synchronized.
     */
    public static AppLovinHelp getInstance() {
        if (instance == null)
            instance = new AppLovinHelp();
        return instance;
    }

    /**
     * Ensures the SDK is initialized before loading a rewarded ad. When it isn't, initialization
     * runs first and loadRewardAd runs from its completion callback, so the load never starts
     * against an uninitialized SDK.
     */
    public void loadReward(Activity context) {
        if (!AppLovinSdk.getInstance(context).isInitialized()) {
            Log.e("ads.log", "AppLovinSdkInitializationConfiguration");
            // The SDK key comes from remote config and MAX is set as the mediation provider.
            // loadInterstitialAd, loadNative and loadBanner build the same configuration.
            AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(FirebaseRemoteConfig.getInstance().getString("applovin_sdk_key"), context)
                    .setMediationProvider("max")
                    .build();


            AppLovinSdk.getInstance(context).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    Log.e("ads.log", "AppLovinSdkInitializationConfiguration success");
                    loadRewardAd(context);
                }
            });
        } else {
            loadRewardAd(context);
        }
    }

    /**
     * Does nothing for pro users, when remote enable_ads is off, or when an ad object already
     * exists. The null-context check guards only the creation path, since an existing ad returns
     * earlier.
     */
    private void loadRewardAd(Activity context) {
        if (SharedPreferencesUtils.isPro()) {
            return;
        }

        if (!FirebaseRemoteConfig.getInstance().getBoolean("enable_ads")) {
            return;
        }
        if (rewardedAd == null) {
            if (context == null) {
                return;
            }
            Log.e("ads.log", "applovin reward load ads");
            // The unit id comes from remote key applovin_reward_ads. The listener and review
            // listener are attached before the first loadAd below.
            rewardedAd = MaxRewardedAd.getInstance(FirebaseRemoteConfig.getInstance().getString("applovin_reward_ads"), context);

            // Reloads after the ad is hidden or fails to display. Load failures retry with a
            // growing delay, as traced below.
            rewardedAd.setListener(new MaxRewardedAdListener() {
                @Override
                public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {
                    // Rewarded ad was displayed and user should receive the reward
                    Log.e("ads.log", "applovin onUserRewarded");
                    // This is the only path that calls the reward callback. Closing the ad early
                    // produces no call from this listener at all.
                    if (adCloseListenerReward != null) {
                        adCloseListenerReward.onAdClosed(true);
                    }
                }

                @Override
                public void onAdLoaded(final MaxAd maxAd) {
                    // Rewarded ad is ready to be shown. rewardedAd.isReady() will now return 'true'
                    Log.e("ads.log", "RewardAds applovin load ads success");

                    // Reset retry attempt
                    retryAttempt = 0;
                }

                @Override
                public void onAdDisplayed(final MaxAd maxAd) {

                }

                @Override
                public void onAdHidden(final MaxAd maxAd) {
                    // rewarded ad is hidden. Pre-load the next ad
                    rewardedAd = null;
                    // The field was cleared first because loadRewardAd only builds a new ad when
                    // rewardedAd is null; otherwise this reload would return without doing
                    // anything.
                    loadRewardAd(context);
                    Log.e("ads.log", "applovin reward onAdHidden");
                }

                @Override
                public void onAdClicked(final MaxAd maxAd) {
                    try {
                        // A rewarded click pushes AdmobHelp's time-load stamp forward by
                        // distance_inter_plus seconds, delaying the next interstitial. For
                        // example, a stamp of 100000 ms with distance_inter_plus 30 becomes 130000
                        // ms. Errors are swallowed so the click callback never throws.
                        if (!FirebaseRemoteConfig.getInstance().getBoolean("distance_inter_plus_disable")) {
                            AdmobHelp.getInstance().setTimeLoad(AdmobHelp.getInstance().getTimeLoad() + FirebaseRemoteConfig.getInstance().getLong("distance_inter_plus") * 1000);
                        }
                    } catch (Exception ex) {

                    }
                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                    // Rewarded ad failed to load
                    // Retry with an exponentially growing delay, for a limited number of attempts

                    retryAttempt++;
                    // Retries only on the first and second failure. The delay is 2^attempt
                    // seconds, so attempt 1 waits 2000 ms and attempt 2 waits 4000 ms. The third
                    // failure drops the ad without retrying, so the exponent cap of 6 is never
                    // reached under this limit.
                    if (retryAttempt < 3) {
                        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                        // The no-argument Handler posts to the looper of the thread running this
                        // callback, so the retry runs on that same thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Cleared so loadRewardAd builds a fresh ad instead of returning
                                // early on the failed one.
                                rewardedAd = null;
                                loadRewardAd(context);
                            }
                        }, delayMillis);
                    } else {
                        rewardedAd = null;
                    }
                }

                @Override
                public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
                    // A failed display also discards the ad and loads a new one. The reward
                    // callback is not called here.
                    rewardedAd = null;
                    loadRewardAd(context);
                }
            });

            // When the creative id is generated, logs an AD_IMPRESSION event with the ad's
            // reported revenue, tagged USD together with network, format and unit id.
            rewardedAd.setAdReviewListener(new MaxAdReviewListener() {
                @Override
                public void onCreativeIdGenerated(final String creativeId, final MaxAd maxAd) {
                    double micros = maxAd.getRevenue();
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.AD_PLATFORM, "appLovin");
                    params.putString(FirebaseAnalytics.Param.AD_SOURCE, maxAd.getNetworkName());
                    params.putString(FirebaseAnalytics.Param.AD_FORMAT, maxAd.getFormat().getLabel());
                    params.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, maxAd.getAdUnitId());
                    params.putDouble(FirebaseAnalytics.Param.VALUE, micros);
                    params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params);
                }
            });

            // Load the first rewarded ad
            rewardedAd.loadAd();
        }
    }

    /**
     * Prepares the shared interstitial. It does nothing while the session is disabled by too many
     * clicks or while a ready ad is already held, so repeated calls don't discard a loaded ad.
     */
    public void loadInter(Activity context) {
        if (SharedPreferencesUtils.getBoolean("applovin_disable_session")) {
            return;
        }

        if (mInterstitialAd != null && mInterstitialAd.isReady()) {
            return;
        }

        if (mInterstitialAd != null) {
            // A held but not-ready ad is destroyed and replaced rather than reloaded.
            mInterstitialAd.destroy();
        }
        // The unit id is read from remote key applovin_inter_ads each time a new instance is
        // created.
        mInterstitialAd = new MaxInterstitialAd(FirebaseRemoteConfig.getInstance().getString("applovin_inter_ads"), context);

        mInterstitialAd.loadAd();
        Log.e("ads.log", "AppLovin load inter");

        // The callbacks refer to the mInterstitialAd field, not a local, so their reload calls act
        // on whatever instance is current when they fire.
        mInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd maxAd) {
                Log.e("ads.log", "AppLovin load inter onAdLoaded");
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {

            }

            @Override
            public void onAdDisplayed(final MaxAd maxAd) {

            }

            @Override
            public void onAdHidden(final MaxAd maxAd) {
                // Reloads the same instance so the next show has an ad ready, then tells the
                // caller the ad closed normally.
                mInterstitialAd.loadAd();
                if (adCloseListener != null) {
                    adCloseListener.onAdClosed(true);
                }

                // With disable_extra_distance_inter on, the next-interstitial gap starts when the
                // ad closes. Otherwise the time the ad stayed on screen is added on top: shown at
                // 100000 ms and hidden at 115000 ms gives a stamp of 115000 + 15000 = 130000 ms.
                if (FirebaseRemoteConfig.getInstance().getBoolean("disable_extra_distance_inter")) {
                    AdmobHelp.getInstance().setTimeLoad(System.currentTimeMillis());
                } else {
                    AdmobHelp.getInstance().setTimeLoad(System.currentTimeMillis() + (System.currentTimeMillis() - AdmobHelp.getInstance().getTimeBeginShowInter()));
                }
            }

            @Override
            public void onAdClicked(final MaxAd maxAd) {
                // Session click counter shared with native and banner clicks. When it reaches the
                // remote applovin_total_click_per_session limit, the session-disable flag and
                // click time are stored. That flag then blocks loadInter, showInterstitialAd,
                // native and banner loading. For a limit of 3, the third click sets it.
                int totalClick = SharedPreferencesUtils.getInt("applovin_total_click_per_session", 0) + 1;
                SharedPreferencesUtils.setInt("applovin_total_click_per_session", totalClick);
                if (totalClick >= FirebaseRemoteConfig.getInstance().getLong("applovin_total_click_per_session")) {
                    SharedPreferencesUtils.setBoolean("applovin_disable_session", true);
                    SharedPreferencesUtils.setLong("applovin_time_click", System.currentTimeMillis());
                }

                try {
                    // Logs an event whose name ends with the running count, such as
                    // applovin_total_click_per_session_2 for the second click. Failures are
                    // ignored.
                    AdmobHelp.getInstance().logEvent("applovin_total_click_per_session_" + totalClick);
                } catch (Exception ex) {

                }


                try {
                    if (!FirebaseRemoteConfig.getInstance().getBoolean("distance_inter_plus_disable")) {
                        // Same forward push of the interstitial stamp as for rewarded clicks,
                        // skipped when distance_inter_plus_disable is on.
                        AdmobHelp.getInstance().setTimeLoad(AdmobHelp.getInstance().getTimeLoad() + FirebaseRemoteConfig.getInstance().getLong("distance_inter_plus") * 1000);
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
                // On display failure the same instance reloads and the caller gets false, so its
                // flow continues without an ad having been seen.
                mInterstitialAd.loadAd();
                Log.e("ads.log", "AppLovin load inter onAdDisplayFailed");
                if (adCloseListener != null) {
                    adCloseListener.onAdClosed(false);
                }
            }
        });

        // Each paid revenue is sent to Firebase Analytics as an AD_IMPRESSION with the revenue
        // value and USD currency. The context is the one captured by the loadInter call that
        // created this instance.
        mInterstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(final MaxAd maxAd) {
                double revenue = maxAd.getRevenue();

                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.AD_PLATFORM, "appLovin");
                params.putString(FirebaseAnalytics.Param.AD_SOURCE, maxAd.getNetworkName());
                params.putString(FirebaseAnalytics.Param.AD_FORMAT, maxAd.getFormat().getLabel());
                params.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, maxAd.getAdUnitId());
                params.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
                params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params);
            }
        });
    }

    /**
     * Public entry for interstitial loading. It applies the same SDK-initialization guard as
     * loadReward, then calls loadInter.
     */
    public void loadInterstitialAd(Activity context) {
        if (!AppLovinSdk.getInstance(context).isInitialized()) {
            Log.e("ads.log", "AppLovinSdkInitializationConfiguration");
            AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(FirebaseRemoteConfig.getInstance().getString("applovin_sdk_key"), context)
                    .setMediationProvider("max")
                    .build();


            AppLovinSdk.getInstance(context).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    Log.e("ads.log", "AppLovinSdkInitializationConfiguration success");
                    loadInter(context);
                }
            });
        } else {
            loadInter(context);
        }
    }

    /**
     * Every path that shows no ad calls the listener with false immediately. When an ad is shown,
     * the listener is called later from onAdHidden (true) or onAdDisplayFailed (false).
     */
    public void showInterstitialAd(Activity activity, AdCloseListener adCloseListener) {
        this.adCloseListener = adCloseListener;
        // Requires a non-pro user, remote enable_ads on, and a session not disabled by clicks.
        if (!SharedPreferencesUtils.isPro() && FirebaseRemoteConfig.getInstance().getBoolean("enable_ads") && !SharedPreferencesUtils.getBoolean("applovin_disable_session")) {

            // Enforces the minimum gap after the last stamp. With a time-load of 100000 ms and a
            // gap of 30000 ms, an ad can show only once the clock passes 130000 ms.
            if (AdmobHelp.getInstance().getTimeLoad() + AdmobHelp.getInstance().getTimeDistanceBetweenInter() < System.currentTimeMillis()) {
                if (canShowInterstitialAd(activity)) {
                    // canShowInterstitialAd has already confirmed the field is non-null and ready,
                    // and that the context is an Activity.
                    mInterstitialAd.showAd();

                    // All three stamps are set to the show time. The time-load restarts the
                    // interstitial gap, the open-ad stamp is passed to AdsOpenManager, and the
                    // begin stamp lets onAdHidden measure how long the ad was visible.
                    AdmobHelp.getInstance().setTimeLoad(System.currentTimeMillis());
                    AdsOpenManager.getInstance().setTimeShowOpenAds(System.currentTimeMillis());
                    AdmobHelp.getInstance().setTimeBeginShowInter(System.currentTimeMillis());
                } else if (this.adCloseListener != null) {
                    this.adCloseListener.onAdClosed(false);
                }
            } else if (this.adCloseListener != null) {
                this.adCloseListener.onAdClosed(false);
            }
        } else {
            if (this.adCloseListener != null) {
                this.adCloseListener.onAdClosed(false);
            }
        }
    }

    /**
     * Shows only when an ad is loaded and ready. Otherwise the user sees a short toast and the
     * listener is never called, so callers must not wait on it in that case.
     */
    public void showReward(Activity activity, AdCloseListener adCloseListenerReward) {
        this.adCloseListenerReward = adCloseListenerReward;
        if (rewardedAd != null && rewardedAd.isReady()) {
            rewardedAd.showAd(activity);
        } else {
            Toast.makeText(activity, "The rewarded ad wasn't ready yet.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Public native entry: initializes the SDK when needed, then calls loadNativeMax with the same
     * arguments. mActivity must be a BaseAdsActivity, because the loader casts it to store the
     * loader and the loaded ad.
     */
    public void loadNative(Activity mActivity, String nameActivity, RelativeLayout layout1, View adsLoadingLayout,
                           int margin, AdEventClickListener adEventClickListener,
                           boolean isTop, boolean larger) {
        if (!AppLovinSdk.getInstance(mActivity).isInitialized()) {
            Log.e("ads.log", "AppLovinSdkInitializationConfiguration");
            AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(FirebaseRemoteConfig.getInstance().getString("applovin_sdk_key"), mActivity)
                    .setMediationProvider("max")
                    .build();


            AppLovinSdk.getInstance(mActivity).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    Log.e("ads.log", "AppLovinSdkInitializationConfiguration success");
                    loadNativeMax(mActivity, nameActivity, layout1, adsLoadingLayout, margin, adEventClickListener, isTop, larger);
                }
            });
        } else {
            loadNativeMax(mActivity, nameActivity, layout1, adsLoadingLayout, margin, adEventClickListener, isTop, larger);
        }
    }

    /**
     * Shows the loading layout inside layout1 at once, then loads a MAX native ad and swaps it in
     * when it arrives. When applovin_native_disable is set or the session is disabled, layout1 is
     * just emptied.
     */
    private void loadNativeMax(Activity mActivity, String nameActivity, RelativeLayout layout1, View adsLoadingLayout,
                               int margin, AdEventClickListener adEventClickListener,
                               boolean isTop, boolean larger) {
            if (!FirebaseRemoteConfig.getInstance().getBoolean("applovin_native_disable") && !SharedPreferencesUtils.getBoolean("applovin_disable_session")) {
                layout1.removeAllViews();

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // margin is given in dp and converted to pixels for all four sides.
                params.setMargins(Utils.convertDpToPx(mActivity, margin), Utils.convertDpToPx(mActivity, margin), Utils.convertDpToPx(mActivity, margin), Utils.convertDpToPx(mActivity, margin));
                layout1.addView(adsLoadingLayout, params);
                layout1.requestLayout();

                // These views are looked up only after adsLoadingLayout is added, so they can come
                // from inside it. container_ads_native and rlt_native are used by the callbacks
                // without null checks, while the shimmer is optional.
                RelativeLayout container_ads_native = layout1.findViewById(R.id.container_ads_native);
                ShimmerFrameLayout shimmerFrameLayout = layout1.findViewById(R.id.shimmerLayout);
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.startShimmer();
                }

                MaxNativeAdView nativeAdView;

                // Remote key <nameActivity>_enable_native_larger selects the larger (non-medium)
                // template; otherwise the medium one is used. The larger argument overrides both
                // inside createNativeAdView.
                if (FirebaseRemoteConfig.getInstance().getBoolean(nameActivity + "_enable_native_larger")) {
                    nativeAdView = createNativeAdView(mActivity, false, isTop, nameActivity, larger);
                } else {
                    nativeAdView = createNativeAdView(mActivity, true, isTop, nameActivity, larger);
                }

                RelativeLayout rlt_native = layout1.findViewById(R.id.rlt_native);

                // The loader uses the applovin_native_ads unit whether or not larger is set.
                MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(FirebaseRemoteConfig.getInstance().getString("applovin_native_ads"), mActivity);

                nativeAdLoader.loadAd(nativeAdView);
                // The loader is then stored on the activity. onNativeAdLoaded later uses that
                // field to destroy the previously loaded ad.
                Log.e("ads.log", "Applovin load native ads");

                ((BaseAdsActivity) mActivity).nativeAdLoader = nativeAdLoader;

                // Builds the click counter key from the unit id plus _click. The id comes from
                // applovin_native_ads_big when larger is true and from applovin_native_ads
                // otherwise, and the counter is reset to 0 on every load.
                String idAdsFinal = larger ? FirebaseRemoteConfig.getInstance().getString("applovin_native_ads_big") : FirebaseRemoteConfig.getInstance().getString("applovin_native_ads");

                SharedPreferencesUtils.setInt(idAdsFinal + "_click", 0);

                nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                    @Override
                    public void onNativeAdExpired(final MaxAd ad) {
                        super.onNativeAdExpired(ad);
                    }

                    @Override
                    public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                        super.onNativeAdLoaded(nativeAdView, ad);

                        try {
                            // Destroys the ad kept from an earlier load, through whatever loader
                            // the activity holds now, before recording the new one. Exceptions
                            // here are ignored.
                            if (((BaseAdsActivity) mActivity).nativeAdLoader != null) {
                                ((BaseAdsActivity) mActivity).nativeAdLoader.destroy(((BaseAdsActivity) mActivity).loadedNativeAd);
                            }
                        } catch (Exception ex) {

                        }

                        if (shimmerFrameLayout != null) {
                            shimmerFrameLayout.stopShimmer();
                        }

                        ((BaseAdsActivity) mActivity).loadedNativeAd = ad;
                        // The new ad replaces whatever the container showed, and becomes the ad
                        // the next load destroys.
                        container_ads_native.removeAllViews();
                        container_ads_native.addView(nativeAdView);

                        Log.e("ads.log", "Applovin load native ads onNativeAdLoaded");
                    }

                    @Override
                    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                        super.onNativeAdLoadFailed(adUnitId, error);
                        if (shimmerFrameLayout != null) {
                            shimmerFrameLayout.stopShimmer();
                        }
                        // On failure the whole rlt_native block is emptied, removing the
                        // placeholder along with it.
                        rlt_native.removeAllViews();
                        rlt_native.requestLayout();
                        Log.e("ads.log", "Applovin load native ads onNativeAdLoadFailed");
                    }

                    @Override
                    public void onNativeAdClicked(final MaxAd ad) {
                        super.onNativeAdClicked(ad);
                        // Per-unit click counter. Once it reaches remote
                        // admob_invalid_native_click, the ad block is removed 100 ms later. With a
                        // limit of 2, the second click since the last load hides it.
                        SharedPreferencesUtils.setInt(idAdsFinal + "_click", SharedPreferencesUtils.getInt(idAdsFinal + "_click") + 1);

                        if (SharedPreferencesUtils.getInt(idAdsFinal + "_click") >= FirebaseRemoteConfig.getInstance().getLong("admob_invalid_native_click")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        rlt_native.removeAllViews();
                                        rlt_native.requestLayout();
                                    } catch (Exception ex) {

                                    }
                                }
                            }, 100);

                        }

                        // The caller's click callback runs on every click, before the session
                        // counting below.
                        if (adEventClickListener != null) {
                            adEventClickListener.onClickAds();
                        }

                        // Same session-wide counting as interstitial clicks. Reaching
                        // applovin_total_click_per_session disables AppLovin ads for the session.
                        int totalClick = SharedPreferencesUtils.getInt("applovin_total_click_per_session", 0) + 1;
                        SharedPreferencesUtils.setInt("applovin_total_click_per_session", totalClick);
                        if (totalClick >= FirebaseRemoteConfig.getInstance().getLong("applovin_total_click_per_session")) {
                            SharedPreferencesUtils.setBoolean("applovin_disable_session", true);
                            SharedPreferencesUtils.setLong("applovin_time_click", System.currentTimeMillis());
                        }

                        try {
                            AdmobHelp.getInstance().logEvent("applovin_total_click_per_session_" + totalClick);
                        } catch (Exception ex) {

                        }

                        try {
                            // Pushes the next interstitial later by distance_inter_plus seconds,
                            // as the other formats do.
                            if (!FirebaseRemoteConfig.getInstance().getBoolean("distance_inter_plus_disable")) {
                                AdmobHelp.getInstance().setTimeLoad(AdmobHelp.getInstance().getTimeLoad() + FirebaseRemoteConfig.getInstance().getLong("distance_inter_plus") * 1000);
                            }
                        } catch (Exception ex) {

                        }
                    }
                });

                // Revenue events use the activity as the Analytics context, with the same fields
                // as the other formats.
                nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
                    @Override
                    public void onAdRevenuePaid(final MaxAd maxAd) {
                        double revenue = maxAd.getRevenue();

                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mActivity);
                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.AD_PLATFORM, "appLovin");
                        params.putString(FirebaseAnalytics.Param.AD_SOURCE, maxAd.getNetworkName());
                        params.putString(FirebaseAnalytics.Param.AD_FORMAT, maxAd.getFormat().getLabel());
                        params.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, maxAd.getAdUnitId());
                        params.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
                        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params);
                    }
                });
            } else {
                // When disabled, the layout is cleared and relaid out so nothing is shown, not
                // even the loading placeholder.
                layout1.removeAllViews();
                layout1.requestLayout();
            }
    }

    /**
     * Public banner entry: the same SDK initialization guard, then loadBannerMax.
     */
    public void loadBanner(Activity mActivity, RelativeLayout container_ads_banner) {
        if (!AppLovinSdk.getInstance(mActivity).isInitialized()) {
            Log.e("ads.log", "AppLovinSdkInitializationConfiguration");
            AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(FirebaseRemoteConfig.getInstance().getString("applovin_sdk_key"), mActivity)
                    .setMediationProvider("max")
                    .build();


            AppLovinSdk.getInstance(mActivity).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    loadBannerMax(mActivity, container_ads_banner);
                    Log.e("ads.log", "AppLovinSdkInitializationConfiguration success");
                }
            });
        } else {
            loadBannerMax(mActivity, container_ads_banner);
        }
    }

    /**
     * Places a banner in container_ads_banner once it loads. The container is emptied up front
     * when the session is disabled, and also when enable_ads is off. The pro flag is not consulted
     * here.
     */
    private void loadBannerMax(Activity mActivity, RelativeLayout container_ads_banner) {
        if (SharedPreferencesUtils.getBoolean("applovin_disable_session")) {
            container_ads_banner.removeAllViews();
            container_ads_banner.requestLayout();
            return;
        }
        // The loading placeholder is found inside the container. It disappears when the
        // container's children are removed, on load, on failure or when disabled.
        ShimmerFrameLayout shimmerFrameLayout = container_ads_banner.findViewById(R.id.shimmerLayout);
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.startShimmer();
        }
        if (FirebaseRemoteConfig.getInstance().getBoolean("enable_ads")) {
            // The view is stored on the activity, which must therefore be a BaseAdsActivity.
            MaxAdView adView = new MaxAdView(FirebaseRemoteConfig.getInstance().getString("applovin_banner_ads"), mActivity);
            ((BaseAdsActivity) mActivity).adView = adView;

            // Height comes from the banner_height dimension, and width fills the parent.
            int bannerHeight = mActivity.getResources().getDimensionPixelSize(R.dimen.banner_height);
            adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight));
            adView.loadAd();
            Log.e("ads.log", "AppLovin load banner");

            // Same remote value as the unit id above, used as the prefix of this banner's click
            // counter key.
            String idAdsFinal = FirebaseRemoteConfig.getInstance().getString("applovin_banner_ads");

            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(final MaxAd ad) {

                }

                @Override
                public void onAdCollapsed(final MaxAd ad) {

                }

                @Override
                public void onAdLoaded(final MaxAd ad) {
                    // The session is checked again, through applovinDisableSession, when the ad
                    // arrives, since a click elsewhere can set the disable flag while this banner
                    // loads. In that case the banner is destroyed and never added.
                    if (SharedPreferencesUtils.applovinDisableSession()) {
                        try {
                            if (mActivity != null) {
                                container_ads_banner.removeAllViews();
                                adView.destroy();
                            }
                        } catch (Exception ex) {

                        }
                        return;
                    }
                    if (mActivity != null) {
                        // Existing children, such as a loading placeholder, are removed before the
                        // banner is added.
                        container_ads_banner.removeAllViews();
                        container_ads_banner.addView(adView);
                    }
                    Log.e("ads.log", "AppLovin load banner onAdLoaded");
                }

                @Override
                public void onAdDisplayed(final MaxAd ad) {

                }

                @Override
                public void onAdHidden(final MaxAd ad) {

                }

                @Override
                public void onAdClicked(final MaxAd ad) {
                    // Per-unit banner click counter. This method never resets it, so it
                    // accumulates across banner loads. Reaching admob_invalid_native_click empties
                    // the container 100 ms later.
                    SharedPreferencesUtils.setInt(idAdsFinal + "_click", SharedPreferencesUtils.getInt(idAdsFinal + "_click") + 1);

                    if (SharedPreferencesUtils.getInt(idAdsFinal + "_click") >= FirebaseRemoteConfig.getInstance().getLong("admob_invalid_native_click")) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    container_ads_banner.removeAllViews();
                                    container_ads_banner.requestLayout();
                                } catch (Exception ex) {

                                }
                            }
                        }, 100);
                    }

                    // Session click counting is shared with interstitial and native clicks.
                    // Reaching the limit disables AppLovin ads for the session.
                    int totalClick = SharedPreferencesUtils.getInt("applovin_total_click_per_session", 0) + 1;
                    SharedPreferencesUtils.setInt("applovin_total_click_per_session", totalClick);
                    if (totalClick >= FirebaseRemoteConfig.getInstance().getLong("applovin_total_click_per_session")) {
                        SharedPreferencesUtils.setBoolean("applovin_disable_session", true);
                        SharedPreferencesUtils.setLong("applovin_time_click", System.currentTimeMillis());
                    }

                    try {
                        AdmobHelp.getInstance().logEvent("applovin_total_click_per_session_" + totalClick);
                    } catch (Exception ex) {

                    }

                    try {
                        if (!FirebaseRemoteConfig.getInstance().getBoolean("distance_inter_plus_disable")) {
                            // Same forward push of the interstitial time-load stamp as the other
                            // click handlers.
                            AdmobHelp.getInstance().setTimeLoad(AdmobHelp.getInstance().getTimeLoad() + FirebaseRemoteConfig.getInstance().getLong("distance_inter_plus") * 1000);
                        }
                    } catch (Exception ex) {

                    }
                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                    // A failed banner load leaves the container empty rather than showing the
                    // placeholder.
                    try {
                        container_ads_banner.removeAllViews();
                        container_ads_banner.requestLayout();
                        Log.e("ads.log", "AppLovin load banner onAdLoadFailed");
                    } catch (Exception ex) {

                    }
                }

                @Override
                public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {

                }
            });

            // Revenue callback with the same fields as the other formats, using the activity as
            // context.
            adView.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(final MaxAd maxAd) {
                    double revenue = maxAd.getRevenue();

                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mActivity);
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.AD_PLATFORM, "appLovin");
                    params.putString(FirebaseAnalytics.Param.AD_SOURCE, maxAd.getNetworkName());
                    params.putString(FirebaseAnalytics.Param.AD_FORMAT, maxAd.getFormat().getLabel());
                    params.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, maxAd.getAdUnitId());
                    params.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
                    params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params);
                }
            });
        } else {
            // With enable_ads off the container is emptied.
            container_ads_banner.removeAllViews();
            container_ads_banner.requestLayout();
        }
    }

    /**
     * Returns false when no interstitial exists, when context is not an Activity, or when the ad
     * hasn't finished loading.
     */
    public boolean canShowInterstitialAd(Context context) {
        return mInterstitialAd != null && context instanceof Activity && mInterstitialAd.isReady();
    }

    /**
     * Chooses a binder by size: isBig takes the big template; otherwise isMedium true picks a
     * medium template and false picks a larger one. Inside each, remote <nameActivity>_bottom_new
     * selects between two layouts. The layouts used when it is false bind no advertiser label and
     * no star rating.
     */
    private MaxNativeAdView createNativeAdView(final Activity activity, boolean isMedium, boolean isTop, String nameActivity, final boolean isBig) {
        if (isBig) {
            final MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_ads_big_larger_max)
                    .setTitleTextViewId(R.id.native_ad_title)
                    .setBodyTextViewId(R.id.native_ad_body)
                    .setAdvertiserTextViewId(R.id.native_ad_sponsored_label)
                    .setIconImageViewId(R.id.native_ad_icon)
                    .setStarRatingContentViewGroupId(R.id.star_rating_view)
                    .setMediaContentViewGroupId(R.id.native_ad_media)
                    .setOptionsContentViewGroupId(R.id.ad_choices_container)
                    .setCallToActionButtonId(R.id.native_ad_call_to_action)
                    .build();
            return new MaxNativeAdView(binder, activity);
        } else if (isMedium) {
            MaxNativeAdViewBinder binder;
            // When true, this selects the layout without the _new suffix, which binds the
            // advertiser label and star rating but no media view.
            if (FirebaseRemoteConfig.getInstance().getBoolean(nameActivity + "_bottom_new")) {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.native_ads_medium_bottom_applovin)
                        .setTitleTextViewId(R.id.native_ad_title)
                        .setBodyTextViewId(R.id.native_ad_body)
                        .setAdvertiserTextViewId(R.id.native_ad_sponsored_label)
                        .setIconImageViewId(R.id.native_ad_icon)
                        .setStarRatingContentViewGroupId(R.id.star_rating_view)
                        .setOptionsContentViewGroupId(R.id.ad_choices_container)
                        .setCallToActionButtonId(R.id.native_ad_call_to_action)
                        .build();
            } else {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.native_ads_medium_bottom_applovin_new)
                        .setTitleTextViewId(R.id.native_ad_title)
                        .setBodyTextViewId(R.id.native_ad_body)
                        .setIconImageViewId(R.id.native_ad_icon)
                        .setOptionsContentViewGroupId(R.id.ad_choices_container)
                        .setCallToActionButtonId(R.id.native_ad_call_to_action)
                        .build();
            }

            return new MaxNativeAdView(binder, activity);
        } else {
            MaxNativeAdViewBinder binder;
            if (FirebaseRemoteConfig.getInstance().getBoolean(nameActivity + "_bottom_new")) {
                // Both larger layouts bind a media view. This one also binds the advertiser label
                // and star rating.
                binder = new MaxNativeAdViewBinder.Builder(R.layout.native_ads_larger_bottom_applovin)
                        .setTitleTextViewId(R.id.native_ad_title)
                        .setBodyTextViewId(R.id.native_ad_body)
                        .setAdvertiserTextViewId(R.id.native_ad_sponsored_label)
                        .setIconImageViewId(R.id.native_ad_icon)
                        .setStarRatingContentViewGroupId(R.id.star_rating_view)
                        .setMediaContentViewGroupId(R.id.native_ad_media)
                        .setOptionsContentViewGroupId(R.id.ad_choices_container)
                        .setCallToActionButtonId(R.id.native_ad_call_to_action)
                        .build();
            } else {
                binder = new MaxNativeAdViewBinder.Builder(R.layout.native_ads_larger_bottom_applovin_new)
                        .setTitleTextViewId(R.id.native_ad_title)
                        .setBodyTextViewId(R.id.native_ad_body)
                        .setIconImageViewId(R.id.native_ad_icon)
                        .setMediaContentViewGroupId(R.id.native_ad_media)
                        .setOptionsContentViewGroupId(R.id.ad_choices_container)
                        .setCallToActionButtonId(R.id.native_ad_call_to_action)
                        .build();
            }

            return new MaxNativeAdView(binder, activity);
        }
    }

    /**
     * AppLovin's part of starting the ads session. With remote applovin_enable, AdsOpenManager calls
     * this in place of AdmobHelp.init, so the first interstitial is preloaded here.
     */
    public void init(Activity mActivity) {
        // Rewarded, native and banner ads are not started here. They load when their own methods
        // are called.
        if (FirebaseRemoteConfig.getInstance().getBoolean("applovin_enable")) {
            loadInterstitialAd(mActivity);
        }
    }
}
