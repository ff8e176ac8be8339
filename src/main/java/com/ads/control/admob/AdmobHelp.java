/*
 * Chooses which ad network serves each ad format and places banners, native ads, interstitials and
 * rewarded ads, driven by Firebase Remote Config flags and a persisted "admob_disable_session"
 * flag. Once too many AdMob clicks set that flag, every format goes to AppLovinHelp instead.
 * Interstitial pacing lives in shared fields: countScreen must reach CountScreenInter, and now
 * must pass TimeLoad plus TimeDistanceBetweenInter; clicks push TimeLoad forward and dismissals
 * reset it. Native loads choose a layout from keys prefixed with the screen's simple class name,
 * show a shimmer placeholder, then fill it from a preloaded ad or a posted NativeLoadTask. init
 * sets the pacing fields and starts the first loads.
 */
package com.ads.control.admob;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.ads.control.R;
import com.ads.control.activity.AdApperActivity;
import com.ads.control.activity.BaseAdsActivity;
import com.ads.control.admob.nativeads.AdmobRecycleView;
import com.ads.control.utils.SharedPreferencesUtils;
import com.ads.control.utils.Utils;
import com.ads.control.utils.anim.Techniques;
import com.ads.control.utils.anim.YoYo;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.security.SecureRandom;
import java.util.Random;
import java.util.Set;

public class AdmobHelp {
    /**
     * Single shared instance, created on the first getInstance call; every field below is shared
     * by all screens.
     */
    private static AdmobHelp instance;
    /**
     * Listener for the interstitial being shown; each show call replaces it, and the full-screen
     * callback reads it on dismissal or show failure.
     */
    private AdCloseListener adCloseListener;
    private FirebaseRemoteConfig firebaseRemoteConfig;
    /**
     * Number of show attempts since the last reset, bumped by every showInterstitialAd path,
     * including screens where interstitials are disabled. The private showInterstitialAd compares
     * it with CountScreenInter.
     */
    private int countScreen;
    /**
     * Minimum attempt count before an interstitial may show, read from "count_screen_inter" as a
     * double and truncated to int.
     */
    private int CountScreenInter;
    /**
     * AdMob rewarded ad, non-null from a successful load until it is dismissed or fails to show;
     * loadRewardAd returns early while it is set.
     */
    private RewardedAd rewardedAd;
    private boolean initialLayoutComplete = false;
    /**
     * Wall-clock time when the last interstitial began showing; on dismissal the time since then
     * is added to the pacing gap, unless "disable_extra_distance_inter" is set.
     */
    private long TimeBeginShowInter;
    /**
     * Loaded AdMob interstitial, cleared as soon as it is shown; loadInterstitialAd returns early
     * while it is non-null, so at most one is held.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Minimum gap between interstitials in milliseconds, from the "inter_distance" value in
     * seconds.
     */
    private long TimeDistanceBetweenInter;
    /**
     * Pacing reference time in milliseconds. An interstitial is allowed only once now is past
     * TimeLoad + TimeDistanceBetweenInter, and TimeLoad may lie in the future to extend the wait.
     */
    long TimeLoad = 0;
    private AdEventFinishListerner adEventFinishListerner;
    private boolean isInterAdsJustShow = false;
    /**
     * Set when the random draw picks the top medium native layout; loadNative clears it on each
     * call, and the value is copied to the activity and passed to AppLovin.
     */
    public boolean isTop = false;
    /**
     * One native ad loaded ahead of time. loadNative consumes it for the next eligible screen and
     * then starts a new one.
     */
    public NativePreLoad nativePreLoad = null;

    /**
     * Private so that getInstance is the only way to obtain the helper.
     */
    private AdmobHelp() {
    }

    /**
     * Adds a placeholder banner view to the container with a reserved height, then loads AppLovin
     * or AdMob into it after a short delay. This is called only from the global-layout listener in
     * loadBanner, so the container has been measured by then.
     */
    private void loadBannerAds(final Activity mActivity, final RelativeLayout rlt_native, String nameActivity, boolean isSmartBanner) {
        View bannerView = mActivity.getLayoutInflater().inflate(R.layout.ads_item_admob_banner, null);
        if (rlt_native != null) {
            rlt_native.removeAllViews();
            ((BaseAdsActivity) mActivity).rlt_native = rlt_native;
            // AppLovin serves the banner when it is enabled globally, when AdMob is disabled for
            // the session, or when the banner-specific AppLovin flag is on.
            if (FirebaseRemoteConfig.getInstance().getBoolean("applovin_enable") || SharedPreferencesUtils.getBoolean("admob_disable_session") || FirebaseRemoteConfig.getInstance().getBoolean("applovin_enable_banner")) {
                RelativeLayout.LayoutParams paramsAds = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The AppLovin placeholder takes its fixed height from the banner_height dimension
                // rather than from the adaptive AdMob size.
                paramsAds.height = mActivity.getResources().getDimensionPixelSize(R.dimen.banner_height);
                bannerView.setLayoutParams(paramsAds);
                bannerView.requestLayout();
                rlt_native.addView(bannerView, paramsAds);
                rlt_native.requestLayout();
                // The AppLovin banner is requested 10 ms later on the calling thread's looper,
                // after the placeholder has been attached.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppLovinHelp.getInstance().loadBanner(mActivity, rlt_native);
                    }
                }, 10);
            } else {
                RelativeLayout.LayoutParams paramsAds = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The AdMob placeholder height comes from the adaptive AdSize for the screen
                // width, given in dp and converted to pixels, so the slot matches the ad that will
                // fill it.
                paramsAds.height = Utils.convertDpToPx(mActivity, getAdSize(mActivity).getHeight());
                bannerView.setLayoutParams(paramsAds);
                bannerView.requestLayout();
                rlt_native.addView(bannerView, paramsAds);
                rlt_native.requestLayout();
                // The banner task resolves the unit id (falling back to admob_banner), makes the
                // request collapsible when asked, and counts clicks.
                new Handler().postDelayed(new BannerLoadTask(this, mActivity, nameActivity, isSmartBanner, rlt_native, bannerView), 100);
            }
        }
    }

    /**
     * Lazily creates the singleton with a plain null check; callers are expected to be on the main
     * thread, like the Handler-based code here.
     */
    public static AdmobHelp getInstance() {
        if (instance == null) {
            instance = new AdmobHelp();
        }
        return instance;
    }

    /**
     * Requests one interstitial from the current network, but only when no AdMob interstitial is
     * already held. AppLovin is used directly when any AppLovin flag or the session disable flag
     * is set; otherwise AdMob loads the "admob_inter" unit.
     */
    private void loadInterstitialAd(final Activity mActivity) {
        if (mInterstitialAd != null) {
            return;
        }
        if (FirebaseRemoteConfig.getInstance().getBoolean("applovin_enable") || FirebaseRemoteConfig.getInstance().getBoolean("applovin_enable_inter") || SharedPreferencesUtils.getBoolean("admob_disable_session")) {
            AppLovinHelp.getInstance().loadInterstitialAd(mActivity);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            Log.e("jane.doe", "Admob InterstitialAd load ads");
            InterstitialAd.load(mActivity, FirebaseRemoteConfig.getInstance().getString("admob_inter"), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    Log.e("jane.doe", "Admob InterstitialAd onAdLoaded: " + interstitialAd.getResponseInfo().getMediationAdapterClassName());
                    mInterstitialAd = interstitialAd;
                    // The mediation adapter name is captured once per loaded ad, so the click
                    // handler can tell whether AdMob itself served it.
                    String nameAdapter = interstitialAd.getResponseInfo().getMediationAdapterClassName();
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            // Only clicks on ads served by the AdMob adapter count toward the
                            // per-session cap; clicks on mediated ads skip straight to the pacing
                            // update below.
                            if (nameAdapter != null) if (nameAdapter.contains("AdMobAdapter")) {
                                // Session click counter stored in preferences. With a cap of 3,
                                // the third counted click reaches the limit and switches the
                                // session to AppLovin.
                                int totalClick = SharedPreferencesUtils.getInt("admob_total_click_per_session", 0);
                                totalClick++;
                                SharedPreferencesUtils.setInt("admob_total_click_per_session", totalClick);
                                if (totalClick >= FirebaseRemoteConfig.getInstance().getLong("admob_total_click_per_session")) {
                                    // Latches AdMob off for the session and records the click
                                    // time; loadNative, loadBannerAds and the show paths read this
                                    // flag.
                                    SharedPreferencesUtils.setBoolean("admob_disable_session", true);
                                    SharedPreferencesUtils.setLong("admob_time_click", System.currentTimeMillis());
                                    // Once AdMob is cut off, any open ad is dismissed, and an
                                    // AppLovin interstitial is loaded after a random 1000 to 1999
                                    // ms delay.
                                    AdsOpenManager.getInstance().dismisAds();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppLovinHelp.getInstance().loadInterstitialAd(mActivity);
                                        }
                                    }, new Random().nextInt(1000) + 1000);
                                }
                                try {
                                    // The event name carries the running count, for example
                                    // admob_click_per_session_2; logging failures are ignored.
                                    logEvent("admob_click_per_session_" + totalClick);
                                } catch (Exception e) {

                                }
                            }
                            // Each click delays the next interstitial by "distance_inter_plus"
                            // seconds; for example, 30 adds 30000 ms to TimeLoad.
                            if (!FirebaseRemoteConfig.getInstance().getBoolean("distance_inter_plus_disable")) {
                                TimeLoad = TimeLoad + (FirebaseRemoteConfig.getInstance().getLong("distance_inter_plus") * 1000);
                            }
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // On dismissal the caller is told an ad was shown, a replacement is
                            // loaded, and the open-ad timer and pacing time are reset.
                            if (adCloseListener != null) {
                                adCloseListener.onAdClosed(true);
                            }
                            // mInterstitialAd was already cleared in onAdShowedFullScreenContent,
                            // so this reload is not stopped by the early return.
                            loadInterstitialAd(mActivity);
                            AdsOpenManager.getInstance().setTimeShowOpenAds(System.currentTimeMillis());
                            // With extra distance enabled, TimeLoad becomes now plus the viewing
                            // time. For example, if the ad began at 100 s and was dismissed at 115
                            // s, TimeLoad is 130 s, so the next ad waits until 130 s plus the gap.
                            if (FirebaseRemoteConfig.getInstance().getBoolean("disable_extra_distance_inter"))
                                AdmobHelp.getInstance().setTimeLoad(System.currentTimeMillis());
                            else
                                AdmobHelp.getInstance().setTimeLoad(System.currentTimeMillis() + (System.currentTimeMillis() - AdmobHelp.getInstance().getTimeBeginShowInter()));
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            adCloseListener.onAdClosed(false);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Clearing the reference on show makes canShowInterstitialAd false
                            // while the ad is on screen and lets the dismissal reload a fresh ad.
                            mInterstitialAd = null;
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.e("jane.doe", "Admob InterstitialAd onAdFailedToLoad");
                    // After an AdMob load failure, an AppLovin interstitial is requested after a
                    // random 1 to 2 second delay instead.
                    mInterstitialAd = null;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppLovinHelp.getInstance().loadInterstitialAd(mActivity);
                        }
                    }, new Random().nextInt(1000) + 1000);
                }
            });
        }
    }

    /**
     * Logs a splash event only while "log_event_splash" is false; any failure, such as having no
     * current activity, is swallowed.
     */
    public void logEventSplash(String event) {
        try {
            if (!FirebaseRemoteConfig.getInstance().getBoolean("log_event_splash"))
                FirebaseAnalytics.getInstance(AdsOpenManager.getInstance().getCurrentActivity()).logEvent(event, null);
        } catch (Exception e) {

        }
    }

    /**
     * Logs "<SimpleName>_class_start" for the activity. getClass().toString() gives "class
     * com.x.MainActivity", which is cut after the last dot to "MainActivity".
     */
    public void logEventStart(BaseAdsActivity activity) {
        try {
            String nameActivity = activity.getClass().toString();
            if (nameActivity.contains(".")) {
                int index = nameActivity.lastIndexOf(".");
                if (index > 0) {
                    nameActivity = nameActivity.substring(index + 1, nameActivity.length());
                }
            }
            FirebaseAnalytics.getInstance(AdsOpenManager.getInstance().getCurrentActivity()).logEvent(nameActivity + "_class_start", null);
        } catch (Exception e) {
        }
    }

    /**
     * Logs "<SimpleName>_class_first_open" once per activity class, using a persisted
     * "<SimpleName>_first_open" flag to suppress repeats.
     */
    public void logEventFirsOpen(BaseAdsActivity activity) {
        try {
            String nameActivity = activity.getClass().toString();
            if (nameActivity.contains(".")) {
                int index = nameActivity.lastIndexOf(".");
                if (index > 0) {
                    nameActivity = nameActivity.substring(index + 1, nameActivity.length());
                }
            }
            if (!SharedPreferencesUtils.getBoolean(nameActivity + "_first_open")) {
                SharedPreferencesUtils.setBoolean(nameActivity + "_first_open", true);
                FirebaseAnalytics.getInstance(AdsOpenManager.getInstance().getCurrentActivity()).logEvent(nameActivity + "_class_first_open", null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Tints the done icon inside ln_right_control, using the remote "color_ic_done" string when it
     * is non-empty and the theme's color_control_selected otherwise. The activity must contain
     * ln_right_control.
     */
    public void changeColorIcDone(Activity activity) {
        LinearLayout ln_right_control = activity.findViewById(R.id.ln_right_control);
        ImageView imageView1 = ln_right_control.findViewById(R.id.ic_done_native_ads);
        if (imageView1 != null) {
            if (SharedPreferencesUtils.getRemoteString("color_ic_done") != null && !SharedPreferencesUtils.getRemoteString("color_ic_done").isEmpty()) {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException for other text.
                imageView1.setColorFilter(Color.parseColor(SharedPreferencesUtils.getRemoteString("color_ic_done")), PorterDuff.Mode.SRC_IN);
            } else {
                imageView1.setColorFilter(Utils.getColorFromAttr(activity, R.attr.color_control_selected));
            }
        }
    }

    /**
     * Starts an endless one-second pulse around the view's centre; the pivot uses the current
     * size, which is 0 before the view has been laid out.
     */
    public void playAnimationViewPulse(View view) {
        YoYo.with(Techniques.Pulse)
                .duration(1000)
                .repeat(-1)
                .pivot(view.getWidth() / 2, view.getHeight() / 2)
                .repeatMode(ValueAnimator.INFINITE)
                .playOn(view);
    }

    /**
     * Same endless loop as playAnimationViewPulse, with a shake animation.
     */
    public void playAnimationViewShake(View view) {
        YoYo.with(Techniques.Shake)
                .duration(1000)
                .repeat(-1)
                .pivot(view.getWidth() / 2, view.getHeight() / 2)
                .repeatMode(ValueAnimator.INFINITE)
                .playOn(view);
    }

    /**
     * Builds the done control in ln_right_control: text or icon, a click listener, and a tint, all
     * chosen by keys prefixed with the screen's simple name. Nothing happens when the activity is
     * destroyed, the control is absent or nameText is null.
     */
    public void initButtonRight(final Activity activity, String nameActivity, String nameText, boolean isBlack, final NativeEventDoneListener nativeEventDoneListener) {
        if (activity.isDestroyed())
            return;
        // Turns a qualified name into the simple name used as the Remote Config key prefix; a name
        // with no dot is kept as given.
        int index = nameActivity.lastIndexOf(".");
        if (index > 0) {
            index = index + 1;
            nameActivity = nameActivity.substring(index, nameActivity.length());
        }
        final LinearLayout ln_right_control = activity.findViewById(R.id.ln_right_control);
        if (ln_right_control != null && nameText != null) {
            // When animation is enabled, icon mode bounces and text mode pulses. Both start 200 ms
            // later, so the pivot is read after layout.
            if (FirebaseRemoteConfig.getInstance().getBoolean(nameActivity + "_enable_anim")) {
                if (FirebaseRemoteConfig.getInstance().getBoolean(nameActivity + "_show_ic")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            YoYo.with(Techniques.Bounce)
                                    .duration(1000)
                                    .repeat(-1)
                                    .pivot(ln_right_control.getWidth() / 2, ln_right_control.getHeight() / 2)
                                    .repeatMode(ValueAnimator.INFINITE)
                                    .playOn(ln_right_control);
                        }
                    }, 200);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            YoYo.with(Techniques.Pulse)
                                    .duration(2000)
                                    .repeat(-1)
                                    .pivot(ln_right_control.getWidth() / 2, ln_right_control.getHeight() / 2)
                                    .repeatMode(ValueAnimator.INFINITE)
                                    .playOn(ln_right_control);
                        }
                    }, 200);
                }
            }
            // Any earlier content in the control is replaced by the black or normal variant of the
            // control layout.
            final View view = activity.getLayoutInflater().inflate(isBlack ? R.layout.native_right_control_black : R.layout.native_right_control, null);
            ln_right_control.removeAllViews();
            ln_right_control.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            ln_right_control.requestLayout();
            final TextView txt_done_native_ads = ln_right_control
                    .findViewById(R.id.txt_done_native_ads);
            final ImageView ic_done_native_ads = ln_right_control
                    .findViewById(R.id.ic_done_native_ads);
            Utils.setUpToolBar(activity, ic_done_native_ads);
            txt_done_native_ads.setText(nameText);
            txt_done_native_ads.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both views call the same listener, which must be non-null when nameText is
                    // given.
                    nativeEventDoneListener.onDone();
                }
            });
            ic_done_native_ads.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    nativeEventDoneListener.onDone();
                }
            });
            // "_show_ic" shows the icon and hides the text; otherwise the text is shown.
            if (FirebaseRemoteConfig.getInstance().getBoolean(nameActivity + "_show_ic")) {
                ic_done_native_ads.setVisibility(View.VISIBLE);
                txt_done_native_ads.setVisibility(View.GONE);
            } else {
                ic_done_native_ads.setVisibility(View.GONE);
                txt_done_native_ads.setVisibility(View.VISIBLE);
            }
            if (SharedPreferencesUtils.getRemoteString("color_ic_done") != null && !SharedPreferencesUtils.getRemoteString("color_ic_done").isEmpty()) {
                // When "<SimpleName>_color_ic_done_alpha_disable" is true, the colour is applied
                // at 50% alpha with SRC_IN; otherwise it is applied as is.
                if (!SharedPreferencesUtils.getRemoteBoolean(nameActivity + "_color_ic_done_alpha_disable")) {
                    ic_done_native_ads.setColorFilter(Color.parseColor(SharedPreferencesUtils.getRemoteString("color_ic_done")));
                } else {
                    ic_done_native_ads.setColorFilter(addAlphaToColor(Color.parseColor(SharedPreferencesUtils.getRemoteString("color_ic_done")), 50), PorterDuff.Mode.SRC_IN);
                }
            } else {
                ic_done_native_ads.setColorFilter(Utils.getColorFromAttr(activity, R.attr.color_control_selected));
            }
        }
    }

    /**
     * Replaces the colour's alpha byte with a percentage scaled to 0..255 using integer division.
     * For example, 0xFF336699 at 50 gives 50*255/100 = 127 = 0x7F, so the result is 0x7F336699.
     * Values outside 0..100 throw.
     */
    public int addAlphaToColor(int color, int alphaPercent) {
        if (alphaPercent < 0 || alphaPercent > 100) {
            throw new IllegalArgumentException("Alpha value must be between 0 and 255");
        }

        // Shift the alpha value to the upper 8 bits and keep the rest unchanged
        return (color & 0x00FFFFFF) | ((alphaPercent * 255 / 100) << 24);
    }

    /**
     * Thin wrapper over FirebaseRemoteConfig so other classes read flags through this helper.
     */
    public boolean getFirebaseRemoteConfigBoolean(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    public long getFirebaseRemoteConfigLong(String key) {
        return FirebaseRemoteConfig.getInstance().getLong(key);
    }

    /**
     * Sets up pacing and starts the first loads; it should run before any show call. It loads the
     * interstitial after 2 s and the native preload after 4 s, unless "disable_preload_native" is
     * set.
     */
    public void init(final Activity context) {
        TimeDistanceBetweenInter = FirebaseRemoteConfig.getInstance().getLong("inter_distance") * 1000;
        CountScreenInter = (int) FirebaseRemoteConfig.getInstance().getDouble("count_screen_inter");
        TimeBeginShowInter = System.currentTimeMillis();
        // Back-dates TimeLoad so the first interstitial is allowed "inter_distance_start" seconds
        // after init. With a distance of 60 and a start of 20, TimeLoad is now minus 40 s, so ads
        // unlock 20 s after init.
        TimeLoad = System.currentTimeMillis() - (FirebaseRemoteConfig.getInstance().getLong("inter_distance") - FirebaseRemoteConfig.getInstance().getLong("inter_distance_start")) * 1000;
        AppLovinHelp.getInstance().init(context);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadInterstitialAd(context);
            }
        }, 2000);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!FirebaseRemoteConfig.getInstance().getBoolean("disable_preload_native")) {
                    loadNativePreload(context);
                }
            }
        }, 4000);

    }

    /**
     * Always replaces the current preload with a new NativePreLoad and starts loading it; any
     * earlier preload object is dropped.
     */
    public void loadNativePreload(final Activity context) {
        nativePreLoad = new NativePreLoad();
        nativePreLoad.loadAds(context);
    }

    /**
     * Runs on resume. Once AdMob has been cut off for the session, it rebuilds this activity's
     * native ad, or its banner, through AppLovin and refreshes AdmobRecycleView lists that ask for
     * an AppLovin reload. The "_temp" flag copies the session flag the first time it is seen; this
     * method never clears it.
     */
    public void onResumeCheck(final BaseAdsActivity activity) {
        if (!SharedPreferencesUtils.getBoolean("admob_disable_session_temp") && SharedPreferencesUtils.getBoolean("admob_disable_session")) {
            SharedPreferencesUtils.setBoolean("admob_disable_session_temp", true);
        }
        if (SharedPreferencesUtils.getBoolean("admob_disable_session_temp")) {
            // Marks the native slot as already handled for this activity.
            if (!activity.isLoadNativeEd) {
                activity.isLoadNativeEd = true;
            }
            // Only an activity that previously loaded a native ad via loadNative, which stored
            // rlt_native and the screen name, is rebuilt; any exception abandons the rebuild.
            if (activity.isLoadNative) {
                // Reload the native ad through AppLovin once AdMob is disabled for the session
                try {
                    activity.rlt_native.removeAllViews();
                    activity.destroyAdNative();
                    View adLoading;
                    if (!FirebaseRemoteConfig.getInstance().getBoolean(activity.finalNameActivity + "_enable_native_larger")) {
                        int percent = (int) FirebaseRemoteConfig.getInstance().getLong(activity.finalNameActivity + "_percent_native_medium_top");
                        // Draws from 1..100 and picks the top layout when the draw is below the
                        // percent. A percent of 30 selects top for draws 1 to 29, which is 29%.
                        if (new SecureRandom().nextInt(100) + 1 < percent) {
                            adLoading = activity.getLayoutInflater().inflate(R.layout.native_ads_medium_top_loading_new, null);
                            isTop = true;
                        } else if (!FirebaseRemoteConfig.getInstance().getBoolean(activity.finalNameActivity + "_bottom_new")) {
                            adLoading = activity.getLayoutInflater().inflate(R.layout.native_ads_medium_bottom_loading_new, null);
                        } else {
                            adLoading = activity.getLayoutInflater().inflate(R.layout.native_ads_medium_bottom_loading, null);
                        }
                    } else {
                        if (!FirebaseRemoteConfig.getInstance().getBoolean(activity.finalNameActivity + "_bottom_new")) {
                            adLoading = activity.getLayoutInflater().inflate(R.layout.native_ads_larger_bottom_loading, null);
                        } else {
                            adLoading = activity.getLayoutInflater().inflate(R.layout.native_ads_larger_bottom_loading, null);
                        }
                    }
                    RelativeLayout.LayoutParams paramsAds = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    paramsAds.setMargins(Utils.convertDpToPx(activity, activity.isMargin), Utils.convertDpToPx(activity, activity.isMargin), Utils.convertDpToPx(activity, activity.isMargin), Utils.convertDpToPx(activity, activity.isMargin));
                    activity.rlt_native.addView(adLoading, paramsAds);
                    activity.rlt_native.requestLayout();
                    // The shimmer is looked up through the activity's container_ads_native; if
                    // that container is missing, the exception ends the rebuild.
                    ShimmerFrameLayout shimmerLayout = ((RelativeLayout) activity.findViewById(R.id.container_ads_native)).findViewById(R.id.shimmerLayout);
                    if (shimmerLayout != null) {
                        shimmerLayout.startShimmer();
                    }
                    activity.rlt_native.requestLayout();
                    // AppLovin receives the stored margin, click listener and top flag, with
                    // isLarger false.
                    AppLovinHelp.getInstance().loadNative(activity, activity.finalNameActivity, activity.rlt_native, adLoading, activity.isMargin, activity.adEventClickListener, isTop, false);
                } catch (Exception e) {

                }
            }
            if (!activity.isLoadBannerEd) {
                activity.isLoadBannerEd = true;
            }
            // For a banner screen the placeholder is rebuilt and AppLovin fills it 100 ms later;
            // the return then skips the list refreshes below.
            if (activity.isLoadBanner) {
                View bannerView = activity.getLayoutInflater().inflate(R.layout.ads_item_admob_banner, null);
                try {
                    if (activity.rlt_native != null) {
                        activity.rlt_native.removeAllViews();
                        if (FirebaseRemoteConfig.getInstance().getBoolean("applovin_enable") || SharedPreferencesUtils.getBoolean("admob_disable_session") || FirebaseRemoteConfig.getInstance().getBoolean("applovin_enable_banner")) {
                            RelativeLayout.LayoutParams paramsAds = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            paramsAds.height = activity.rlt_native.getResources().getDimensionPixelSize(R.dimen.banner_height);
                            bannerView.setLayoutParams(paramsAds);
                            bannerView.requestLayout();
                            activity.rlt_native.addView(bannerView, paramsAds);
                            activity.rlt_native.requestLayout();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AppLovinHelp.getInstance().loadBanner(activity, activity.rlt_native);
                                }
                            }, 100);
                            return;
                        }
                    }
                } catch (Exception e) {

                }
            }
            try {
                // getIdentifier returns 0 when the layout has no view with the id name
                // "admobRecycleView", so the refresh is skipped.
                final int resID = activity.getResources().getIdentifier("admobRecycleView", "id", activity.getPackageName());
                if (resID > 0) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                AdmobRecycleView admobRecycleView = activity.findViewById(resID);
                                if (admobRecycleView != null && admobRecycleView.isReloadApplovin()) {
                                    admobRecycleView.dataChange();
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
                }
            } catch (Exception e) {

            }
            try {
                // Extra list ids saved in preferences are each resolved by name and refreshed the
                // same way, if the view exists in this activity.
                Set<String> idRcvs = SharedPreferencesUtils.getIDRcvs();
                if (idRcvs.size() > 0) {
                    for (String idRcv : idRcvs) {
                        final int resID = activity.getResources().getIdentifier(idRcv, "id", activity.getPackageName());
                        if (resID > 0 && (AdmobRecycleView) activity.findViewById(resID) != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        AdmobRecycleView admobRecycleView = activity.findViewById(resID);
                                        if (admobRecycleView != null && admobRecycleView.isReloadApplovin()) {
                                            admobRecycleView.dataChange();
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            });
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Keeps the finish listener for later use by getAdEventFinishListerner, then follows the
     * normal paced show path with isShowAds true.
     */
    public void showInterstitialAd(AdCloseListener adCloseListener, AdEventFinishListerner adEventFinishListerner) {
        this.adEventFinishListerner = adEventFinishListerner;
        showInterstitialAd(adCloseListener, true);
    }

    /**
     * True only when an AdMob interstitial is held and the context is an Activity; AppLovin
     * readiness is checked separately.
     */
    public boolean canShowInterstitialAd(Context context) {
        return mInterstitialAd != null && context instanceof Activity;
    }

    /**
     * Builds an anchored adaptive banner size for the full screen width in dp; for example, 1080
     * px at density 2.75 gives 392 dp.
     */
    final AdSize getAdSize(Activity mActivity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mActivity, (int) (adWidthPixels / density));
    }

    /**
     * Shows an interstitial at once, with no screen count or time gap check. It still routes to
     * AppLovin when AdMob is cut off or has no ad, and reports false when nothing can show.
     */
    public void showInterstitialAdNonLoading(AdCloseListener adCloseListener) {
        if (AdsOpenManager.getInstance().getCurrentActivity() != null && canShowInterstitialAd(AdsOpenManager.getInstance().getCurrentActivity())) {
            if (SharedPreferencesUtils.getBoolean("admob_disable_session")) {
                if (AppLovinHelp.getInstance().canShowInterstitialAd(AdsOpenManager.getInstance().getCurrentActivity())) {
                    AppLovinHelp.getInstance().showInterstitialAd(AdsOpenManager.getInstance().getCurrentActivity(), adCloseListener);
                } else {
                    adCloseListener.onAdClosed(false);
                }
            } else {
                // The listener is stored before show so the full-screen callback can report
                // dismissal; TimeLoad and TimeBeginShowInter then restart pacing from now.
                this.adCloseListener = adCloseListener;
                mInterstitialAd.show(AdsOpenManager.getInstance().getCurrentActivity());
                TimeLoad = System.currentTimeMillis();
                AdsOpenManager.getInstance().setTimeShowOpenAds(System.currentTimeMillis());
                TimeBeginShowInter = System.currentTimeMillis();
            }
        } else if (AdsOpenManager.getInstance().getCurrentActivity() != null && AppLovinHelp.getInstance().canShowInterstitialAd(AdsOpenManager.getInstance().getCurrentActivity())) {
            AppLovinHelp.getInstance().showInterstitialAd(AdsOpenManager.getInstance().getCurrentActivity(), adCloseListener);
        } else {
            // Reports to the listener passed in.
            if (adCloseListener != null) {
                adCloseListener.onAdClosed(false);
            }
        }
    }

    /**
     * Loads one rewarded ad unless one is held, the user is pro, or "enable_ads" is off. AdMob is
     * used only when both AppLovin flags are off, and an AdMob failure falls back to AppLovin
     * immediately.
     */
    public void loadRewardAd(final Activity context) {
        if (rewardedAd != null) {
            return;
        }
        if (SharedPreferencesUtils.isPro() || !FirebaseRemoteConfig.getInstance().getBoolean("enable_ads")) {
            return;
        }
        if (!FirebaseRemoteConfig.getInstance().getBoolean("applovin_enable") && !FirebaseRemoteConfig.getInstance().getBoolean("applovin_enable_reward")) {
            Log.e("jane.doe", "Admob RewardAds load ads");
            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedAd.load(context, FirebaseRemoteConfig.getInstance().getString("admob_reward"),
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.e("jane.doe", "RewardedAd onAdFailedToLoad.");
                            rewardedAd = null;
                            AppLovinHelp.getInstance().loadReward(context);
                        }

                        @Override
                        public void onAdLoaded(@NonNull RewardedAd ad) {
                            rewardedAd = ad;
                            Log.e("jane.doe", "RewardedAd was loaded.");
                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    // Rewarded-ad clicks also delay the next interstitial by
                                    // "distance_inter_plus" seconds.
                                    if (!FirebaseRemoteConfig.getInstance().getBoolean("distance_inter_plus_disable")) {
                                        TimeLoad = TimeLoad + (FirebaseRemoteConfig.getInstance().getLong("distance_inter_plus") * 1000);
                                    }
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    rewardedAd = null;
                                    loadRewardAd(context);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    rewardedAd = null;
                                }

                                @Override
                                public void onAdImpression() {

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                }
                            });
                        }
                    });
        } else {
            AppLovinHelp.getInstance().loadReward(context);
        }
    }

    /**
     * Shows a rewarded ad, or grants the reward at once (listener true) for pro users or when ads
     * are disabled. An AdMob ad is used only while the session flag is clear; every other case
     * goes to AppLovin.
     */
    public void showReward(Activity context, final AdCloseListener adCloseListener) {
        if ((SharedPreferencesUtils.isPro() || !FirebaseRemoteConfig.getInstance().getBoolean("enable_ads")) && adCloseListener != null) {
            adCloseListener.onAdClosed(true);
            return;
        }

        if (rewardedAd != null) {
            if (SharedPreferencesUtils.getBoolean("admob_disable_session")) {
                AppLovinHelp.getInstance().showReward(context, adCloseListener);
            } else {
                // Here the listener is called only when the reward is earned; closing without a
                // reward calls nothing from this method.
                rewardedAd.show(context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // Handle the reward.
                        if (adCloseListener != null) {
                            adCloseListener.onAdClosed(true);
                        }
                    }
                });
            }
        } else {
            AppLovinHelp.getInstance().showReward(context, adCloseListener);
        }
    }

    /**
     * The short loadNative overloads all forward to the full version, defaulting to margin 8,
     * adsEnable true, isBlack false and isLarger false unless passed in.
     */
    public void loadNative(Activity activity) {
        loadNative(activity, activity.getClass().toString(), null, null, null, null, false, true, 8, null, false);
    }

    public void loadNative(Activity activity, int marginSize) {
        loadNative(activity, activity.getClass().toString(), null, null, null, null, false, true, marginSize, null, false);
    }

    /**
     * Forwards to the private banner builder with isBlack false and the smart banner flag true.
     */
    public void loadBanner(Activity activity, String nameActivity, NativeEventDoneListener nativeEventDoneListener, RelativeLayout container_ads_banner) {
        loadBanner(activity, nameActivity, nativeEventDoneListener, container_ads_banner, false, true);
    }

    private void loadBanner(Activity activity, String nameActivity, NativeEventDoneListener nativeEventDoneListener, boolean isSmartBanner) {
        loadBanner(activity, nameActivity, nativeEventDoneListener, null, false, isSmartBanner);
    }

    public void loadNative(Activity activity, String nameActivity, String nameText) {
        loadNative(activity, nameActivity, null, null, null, null, false, true, 8, null, false);
    }
    public void loadNative(Activity activity, String nameActivity, View adLayoutLoading) {
        loadNative(activity, nameActivity, null, null, null, adLayoutLoading, false, true, 8, null, false);
    }
    public void loadNative(Activity activity, String nameActivity, View adLayoutLoading, boolean isLarger) {
        loadNative(activity, nameActivity, null, null, null, adLayoutLoading, false, true, 8, null, isLarger);
    }

    public void loadNative(Activity activity, String nameActivity, View adLayoutLoading, int marginSize) {
        loadNative(activity, nameActivity, null, null, null, adLayoutLoading, false, true, marginSize, null, false);
    }

    public void loadNative(Activity activity, String nameActivity, View adLayoutLoading, int marginSize, AdEventClickListener adEventClickListener) {
        loadNative(activity, nameActivity, null, null, null, adLayoutLoading, false, true, marginSize, adEventClickListener, false);
    }

    public void loadNative(Activity activity, String nameActivity, String nameText, NativeEventDoneListener nativeEventDoneListener, View adLayoutLoading) {
        loadNative(activity, nameActivity, nameText, nativeEventDoneListener, null, adLayoutLoading, false, true, 8, null, false);
    }

    public void loadNative(Activity activity, String nameActivity, String nameText, NativeEventDoneListener nativeEventDoneListener, View adLayoutLoading, int marginSize) {
        loadNative(activity, nameActivity, nameText, nativeEventDoneListener, null, adLayoutLoading, false, true, marginSize, null, false);
    }

    public void loadNative(Activity activity, String nameActivity, String nameText, boolean adsEnable, NativeEventDoneListener nativeEventDoneListener) {
        loadNative(activity, nameActivity, nameText, nativeEventDoneListener, null, null, false, adsEnable, 8, null, false);
    }

    public void loadNative(Activity activity, String nameActivity, String nameText, NativeEventDoneListener nativeEventDoneListener) {
        loadNative(activity, nameActivity, nameText, nativeEventDoneListener, null, null, false, true, 8, null, false);
    }

    public void loadNative(Activity activity, String nameActivity, String nameText, NativeEventDoneListener nativeEventDoneListener, int marginSize) {
        loadNative(activity, nameActivity, nameText, nativeEventDoneListener, null, null, false, true, marginSize, null, false);
    }

    public void loadNative(Activity activity, String nameActivity, String nameText, NativeEventDoneListener
            nativeEventDoneListener, int marginSize, AdEventClickListener adEventClickListener) {
        loadNative(activity, nameActivity, nameText, nativeEventDoneListener, null, null, false, true, marginSize, adEventClickListener, false);
    }

    public void loadBanner(Activity activity, String nameActivity, RelativeLayout container_ads_banner) {
        loadBanner(activity, nameActivity, null, container_ads_banner, false, true);
    }

    /**
     * Uses the activity's own rlt_native view as the banner container.
     */
    public void loadBanner(Activity activity) {
        loadBanner(activity, (RelativeLayout) activity.findViewById(R.id.rlt_native));
    }

    /**
     * Builds the native slot for a screen. It sets up the done control, handles the reasons to
     * show nothing, chooses loading and ad layouts, and adds the loading view with a shimmer. The
     * ad then comes from AppLovin, the preloaded AdMob ad, or a posted NativeLoadTask.
     */
    public void loadNative(Activity activity, String nameActivity, String nameText, NativeEventDoneListener nativeEventDoneListener, RelativeLayout layoutControl, View adLayoutLoading, boolean isBlack, boolean adsEnable, int isMargin, AdEventClickListener adEventClickListener, boolean isLarger) {
        if (activity.isDestroyed()) {
            return;
        }
        // Reset on every call so a top layout drawn for an earlier screen does not carry over.
        isTop = false;
        int index = nameActivity.lastIndexOf(".");
        final String finalNameActivity = index > 0 ? nameActivity.substring(index + 1, nameActivity.length()) : nameActivity;

        // When layoutControl is given, the done control is searched inside it instead of in the
        // activity.
        final LinearLayout ln_right_control = (LinearLayout) (layoutControl != null ? layoutControl.findViewById(R.id.ln_right_control) : activity.findViewById(R.id.ln_right_control));
        TextView txt_done_native_ads = null;
        ImageView ic_done_native_ads = null;
        if (ln_right_control != null && nameText != null) {
            if (FirebaseRemoteConfig.getInstance().getBoolean(finalNameActivity + "_enable_anim")) {
                if (FirebaseRemoteConfig.getInstance().getBoolean(finalNameActivity + "_show_ic")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            YoYo.with(Techniques.Bounce)
                                    .duration(1000)
                                    .repeat(-1)
                                    .pivot(ln_right_control.getWidth() / 2, ln_right_control.getHeight() / 2)
                                    .repeatMode(ValueAnimator.INFINITE)
                                    .playOn(ln_right_control);
                        }
                    }, 200);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            YoYo.with(Techniques.Pulse)
                                    .duration(2000)
                                    .repeat(-1)
                                    .pivot(ln_right_control.getWidth() / 2, ln_right_control.getHeight() / 2)
                                    .repeatMode(ValueAnimator.INFINITE)
                                    .playOn(ln_right_control);
                        }
                    }, 200);
                }
            }
            final View view = activity.getLayoutInflater().inflate(isBlack ? R.layout.native_right_control_black : R.layout.native_right_control, null);
            ln_right_control.removeAllViews();
            ln_right_control.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            ln_right_control.requestLayout();
            txt_done_native_ads = ln_right_control
                    .findViewById(R.id.txt_done_native_ads);
            ic_done_native_ads = ln_right_control
                    .findViewById(R.id.ic_done_native_ads);
            Utils.setUpToolBar(activity, ic_done_native_ads);
            txt_done_native_ads.setText(nameText);
            // Text-only mode drops the button background and tints the text with the theme's
            // selected colour.
            if (FirebaseRemoteConfig.getInstance().getBoolean(finalNameActivity + "_show_button_only_text")) {
                txt_done_native_ads.setBackgroundResource(0);
                txt_done_native_ads.setTextColor(Utils.getColorFromAttr(activity, R.attr.color_control_selected));
            }
            txt_done_native_ads.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    nativeEventDoneListener.onDone();
                }
            });
            ic_done_native_ads.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    nativeEventDoneListener.onDone();
                }
            });
            if (FirebaseRemoteConfig.getInstance().getBoolean(finalNameActivity + "_show_ic")) {
                ic_done_native_ads.setVisibility(View.VISIBLE);
                txt_done_native_ads.setVisibility(View.GONE);
            } else {
                ic_done_native_ads.setVisibility(View.GONE);
                txt_done_native_ads.setVisibility(View.VISIBLE);
            }
            if (SharedPreferencesUtils.getRemoteString("color_ic_done") != null && !SharedPreferencesUtils.getRemoteString("color_ic_done").isEmpty()) {
                if (!SharedPreferencesUtils.getRemoteBoolean(finalNameActivity + "_color_ic_done_alpha_disable")) {
                    ic_done_native_ads.setColorFilter(Color.parseColor(SharedPreferencesUtils.getRemoteString("color_ic_done")));
                } else {
                    ic_done_native_ads.setColorFilter(addAlphaToColor(Color.parseColor(SharedPreferencesUtils.getRemoteString("color_ic_done")), 50), PorterDuff.Mode.SRC_IN);
                }
            } else {
                ic_done_native_ads.setColorFilter(Utils.getColorFromAttr(activity, R.attr.color_control_selected));
            }
        }
        // The slot is rlt_native inside adLayoutLoading; if that has no such child,
        // adLayoutLoading itself is the slot; with no adLayoutLoading, the activity's rlt_native
        // is used.
        RelativeLayout rlt_native_fiding = (RelativeLayout) (adLayoutLoading != null ? adLayoutLoading.findViewById(R.id.rlt_native) : activity.findViewById(R.id.rlt_native));
        final RelativeLayout rlt_native = rlt_native_fiding == null ? (RelativeLayout) adLayoutLoading : rlt_native_fiding;
        // With ads off for this call the slot is emptied and the text button is shown, so the user
        // still has a way to continue.
        if (!adsEnable) {
            if (rlt_native != null) {
                rlt_native.removeAllViews();
                rlt_native.requestLayout();
            }
            if (ic_done_native_ads != null) {
                ic_done_native_ads.setVisibility(View.GONE);
            }
            if (txt_done_native_ads != null) {
                txt_done_native_ads.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Pro users, a global "enable_ads" off, or "disable_ads_native" on all leave the slot
        // empty.
        if (SharedPreferencesUtils.isPro() || !FirebaseRemoteConfig.getInstance().getBoolean("enable_ads") || FirebaseRemoteConfig.getInstance().getBoolean("disable_ads_native")) {
            if (rlt_native != null) {
                rlt_native.removeAllViews();
                rlt_native.requestLayout();
            }
            if (ic_done_native_ads != null) {
                ic_done_native_ads.setVisibility(View.GONE);
            }
            if (txt_done_native_ads != null) {
                txt_done_native_ads.setVisibility(View.VISIBLE);
            }
            return;
        }

        // A screen configured with "_enable_banner" gets an adaptive banner in the same slot;
        // loadBanner waits for the slot's next layout pass.
        if (FirebaseRemoteConfig.getInstance().getBoolean(finalNameActivity + "_enable_banner")) {
            if (ic_done_native_ads != null) {
                ic_done_native_ads.setVisibility(View.GONE);
            }
            if (txt_done_native_ads != null) {
                txt_done_native_ads.setVisibility(View.VISIBLE);
            }
            loadBanner(activity, finalNameActivity, rlt_native, true);
            return;
        }
        if (FirebaseRemoteConfig.getInstance().getBoolean(finalNameActivity + "_disable_native")) {
            if (rlt_native != null) {
                rlt_native.removeAllViews();
                rlt_native.requestLayout();
            }
            if (ic_done_native_ads != null) {
                ic_done_native_ads.setVisibility(View.GONE);
            }
            if (txt_done_native_ads != null) {
                txt_done_native_ads.setVisibility(View.VISIBLE);
            }
            return;
        }

        View adLoading;
        View adLayout;
        // Layout choice: isLarger uses the big layout; otherwise, without "_enable_native_larger",
        // a random draw picks medium top or medium bottom; otherwise a larger bottom layout is
        // used. "_bottom_new" selects between the two bottom variants.
        if (isLarger) {
            adLoading = activity.getLayoutInflater().inflate(R.layout.native_ads_big_larger_loading, null);
            adLayout = activity.getLayoutInflater().inflate(R.layout.native_ads_big_larger, null);
        } else if (!FirebaseRemoteConfig.getInstance().getBoolean(finalNameActivity + "_enable_native_larger")) {
            int percent = (int) FirebaseRemoteConfig.getInstance().getLong(finalNameActivity + "_percent_native_medium_top");
            Random rand = new SecureRandom();
            // value is 1..100, so a percent of 0 or 1 never picks top and a percent above 100
            // always does.
            int value = rand.nextInt(100) + 1;
            if (value < percent) {
                adLoading = activity.getLayoutInflater()
                        .inflate(R.layout.native_ads_medium_top_loading_new, null);
                adLayout = activity.getLayoutInflater()
                        .inflate(R.layout.native_ads_medium_top_new, null);
                isTop = true;
            } else if (!FirebaseRemoteConfig.getInstance().getBoolean(finalNameActivity + "_bottom_new")) {
                adLoading = activity.getLayoutInflater()
                        .inflate(R.layout.native_ads_medium_bottom_loading_new, null);
                adLayout = activity.getLayoutInflater().inflate(R.layout.native_ads_medium_bottom_new, null);
            } else {
                adLoading = activity.getLayoutInflater().inflate(R.layout.native_ads_medium_bottom_loading, null);
                adLayout = activity.getLayoutInflater().inflate(R.layout.native_ads_medium_bottom, null);
            }
        } else if (!FirebaseRemoteConfig.getInstance().getBoolean(finalNameActivity + "_bottom_new")) {
            adLoading = activity.getLayoutInflater().inflate(R.layout.native_ads_larger_bottom_loading, null);
            adLayout = activity.getLayoutInflater().inflate(R.layout.native_ads_larger_bottom_new, null);
        } else {
            adLoading = activity.getLayoutInflater().inflate(R.layout.native_ads_larger_bottom_loading, null);
            adLayout = activity.getLayoutInflater().inflate(R.layout.native_ads_larger_bottom, null);
        }
        final View finalAdsLoadingLayout = adLoading;
        // Without a slot nothing is shown; the layouts inflated above are discarded.
        if (rlt_native == null) {
            return;
        }
        // Saves the slot, name, margin, listener and top flag on the activity for onResumeCheck; a
        // non-BaseAdsActivity causes a ClassCastException, which is ignored.
        try {
            ((BaseAdsActivity) activity).finalNameActivity = finalNameActivity;
            ((BaseAdsActivity) activity).rlt_native = rlt_native;
            ((BaseAdsActivity) activity).isMargin = isMargin;
            ((BaseAdsActivity) activity).adEventClickListener = adEventClickListener;
            ((BaseAdsActivity) activity).isTop = isTop;
        } catch (Exception e) {

        }
        rlt_native.removeAllViews();
        RelativeLayout.LayoutParams paramsAds = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The same dp margin is applied on all four sides of the loading view.
        paramsAds.setMargins(Utils.convertDpToPx(activity, isMargin), Utils.convertDpToPx(activity, isMargin), Utils.convertDpToPx(activity, isMargin), Utils.convertDpToPx(activity, isMargin));
        rlt_native.addView(finalAdsLoadingLayout, paramsAds);
        rlt_native.requestLayout();
        // Looked up after the loading view is attached, so a container_ads_native inside it can be
        // found; a missing container makes the next line throw.
        final RelativeLayout container_ads_native = (RelativeLayout) (adLayoutLoading != null ? adLayoutLoading.findViewById(R.id.container_ads_native) : activity.findViewById(R.id.container_ads_native));
        final ShimmerFrameLayout shimmerLayout = container_ads_native.findViewById(R.id.shimmerLayout);
        if (shimmerLayout != null) {
            shimmerLayout.startShimmer();
        }
        // AppLovin serves the native ad under any of these flags, including a per-screen one;
        // "applovin_native_disable" empties the slot instead.
        if (FirebaseRemoteConfig.getInstance().getBoolean("applovin_enable")
                || SharedPreferencesUtils.getBoolean("admob_disable_session")
                || FirebaseRemoteConfig.getInstance().getBoolean("applovin_enable_native")
                || FirebaseRemoteConfig.getInstance().getBoolean(finalNameActivity + "_applovin_enable_native")) {
            if (FirebaseRemoteConfig.getInstance().getBoolean("applovin_native_disable")) {
                rlt_native.removeAllViews();
                rlt_native.requestLayout();
                return;
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppLovinHelp.getInstance().loadNative(activity, finalNameActivity, rlt_native, finalAdsLoadingLayout, isMargin, adEventClickListener, isTop, isLarger);
                }
            }, 10);
            return;
        }

        // The real ad layout is only used on the AdMob paths; nativeAdView may be null if the
        // chosen layout lacks it.
        final NativeAdView nativeAdView = adLayout.findViewById(R.id.nativeAdView);
        final String adUnitId;
        // Large ads use "admob_native_big"; other ads use "<SimpleName>_native_id", or
        // "admob_native" when that key is empty.
        if (isLarger) {
            adUnitId = FirebaseRemoteConfig.getInstance().getString("admob_native_big");
        } else {
            adUnitId = FirebaseRemoteConfig.getInstance().getString(finalNameActivity + "_native_id").isEmpty() ? FirebaseRemoteConfig.getInstance().getString("admob_native") : FirebaseRemoteConfig.getInstance().getString(finalNameActivity + "_native_id");
        }

        // The per-unit click counter restarts with each load.
        SharedPreferencesUtils.setInt(adUnitId + "_click", 0);

        // The preloaded ad is used only for non-large slots, while preloading is enabled and an ad
        // is actually ready.
        if (nativePreLoad != null && nativePreLoad.getNativeAd() != null && !FirebaseRemoteConfig.getInstance().getBoolean("disable_preload_native") && !isLarger) {
            nativePreLoad.setNativePreLoadEvent(new NativePreLoad.NativePreLoadEvent() {
                @Override
                public void onAdClicked() {
                    // Per-unit clicks: once the count reaches "admob_invalid_native_click", the
                    // slot is emptied 100 ms later and the activity's native ad is destroyed.
                    int percentClick = SharedPreferencesUtils.getInt(adUnitId + "_click") + 1;
                    SharedPreferencesUtils.setInt(adUnitId + "_click", percentClick);
                    if (percentClick >= FirebaseRemoteConfig.getInstance().getLong("admob_invalid_native_click")) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    rlt_native.removeAllViews();
                                    rlt_native.requestLayout();
                                    if (((BaseAdsActivity) activity).nativeAd != null)
                                        ((BaseAdsActivity) activity).nativeAd.destroy();
                                } catch (Exception e) {

                                }
                            }
                        }, 100);
                    }

                    // Native clicks share the session cap with interstitial clicks; reaching it
                    // cuts off AdMob and loads an AppLovin interstitial 1 to 2 s later.
                    int totalClick = SharedPreferencesUtils.getInt("admob_total_click_per_session", 0);
                    totalClick++;
                    SharedPreferencesUtils.setInt("admob_total_click_per_session", totalClick);
                    if (totalClick >= FirebaseRemoteConfig.getInstance().getLong("admob_total_click_per_session")) {
                        SharedPreferencesUtils.setBoolean("admob_disable_session", true);
                        SharedPreferencesUtils.setLong("admob_time_click", System.currentTimeMillis());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    AppLovinHelp.getInstance().loadInterstitialAd((AppCompatActivity) activity);
                                } catch (Exception e) {

                                }
                            }
                        }, new Random().nextInt(1000) + 1000);
                    }
                    try {
                        logEvent("admob_click_per_session_" + totalClick);
                    } catch (Exception e) {

                    }

                    if (adEventClickListener != null)
                        adEventClickListener.onClickAds();

                    // Native clicks also delay the next interstitial.
                    if (!FirebaseRemoteConfig.getInstance().getBoolean("distance_inter_plus_disable")) {
                        TimeLoad = TimeLoad + (FirebaseRemoteConfig.getInstance().getLong("distance_inter_plus") * 1000);
                    }
                }
            });
            if (shimmerLayout != null) {
                shimmerLayout.stopShimmer();
            }
            BaseAdsActivity baseAdsActivity = (BaseAdsActivity) activity;
            // The activity takes the preloaded ad as its current nativeAd, the reference used for
            // destroy when the per-unit click limit is reached.
            baseAdsActivity.nativeAd = nativePreLoad.getNativeAd();
            if (nativeAdView != null && nativePreLoad.getNativeAd() != null)
                Utils.populateUnifiedNativeAdView(nativePreLoad.getNativeAd(), nativeAdView);
            // The shimmer content is replaced by the populated ad view.
            container_ads_native.removeAllViews();
            container_ads_native.addView(nativeAdView);
            // The preload is consumed, so the field is cleared and a new preload starts for the
            // next screen.
            nativePreLoad = null;
            loadNativePreload(activity);
            baseAdsActivity.isLoadNative = true;
        } else {
            // The native task attaches the loaded ad, counts its clicks toward the unit and
            // session caps, and falls back to AppLovin on failure.
            new Handler().postDelayed(new NativeLoadTask(this, activity, adUnitId, shimmerLayout, container_ads_native, nativeAdView, finalNameActivity, rlt_native, finalAdsLoadingLayout, isMargin, adEventClickListener, isLarger, rlt_native), 10);
        }
    }

    /**
     * Forwards the activity's class string as the screen name and requests a smart banner.
     */
    public void loadBanner(Activity activity, RelativeLayout container_ads_banner) {
        loadBanner(activity, activity.getClass().toString(), container_ads_banner, true);
    }

    /**
     * Sets up the done control the same way loadNative does, without the colour or text-only
     * options, then loads the banner. Keys come from the activity's simple class name, and
     * nameText is only the button label.
     */
    private void loadBanner(Activity activity, String nameText, NativeEventDoneListener nativeEventDoneListener, RelativeLayout container_ads_banner, boolean isBlack, boolean isSmartBanner) {
        String nameActivity = activity.getClass().toString();
        int index = nameActivity.lastIndexOf(".");
        if (index > 0) {
            index = index + 1;
            nameActivity = nameActivity.substring(index, nameActivity.length());
        }
        final LinearLayout ln_right_control = (LinearLayout) (container_ads_banner != null ? container_ads_banner.findViewById(R.id.ln_right_control) : activity.findViewById(R.id.ln_right_control));
        if (ln_right_control != null && nameText != null) {
            if (FirebaseRemoteConfig.getInstance().getBoolean(nameActivity + "_enable_anim")) {
                if (FirebaseRemoteConfig.getInstance().getBoolean(nameActivity + "_show_ic")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            YoYo.with(Techniques.Bounce)
                                    .duration(1000)
                                    .repeat(-1)
                                    .pivot(ln_right_control.getWidth() / 2, ln_right_control.getHeight() / 2)
                                    .repeatMode(ValueAnimator.INFINITE)
                                    .playOn(ln_right_control);
                        }
                    }, 200);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            YoYo.with(Techniques.Pulse)
                                    .duration(2000)
                                    .repeat(-1)
                                    .pivot(ln_right_control.getWidth() / 2, ln_right_control.getHeight() / 2)
                                    .repeatMode(ValueAnimator.INFINITE)
                                    .playOn(ln_right_control);
                        }
                    }, 200);
                }
            }
            final View view = activity.getLayoutInflater().inflate(isBlack ? R.layout.native_right_control_black : R.layout.native_right_control, null);
            ln_right_control.removeAllViews();
            ln_right_control.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            ln_right_control.requestLayout();
            final TextView txt_done_native_ads = ln_right_control
                    .findViewById(R.id.txt_done_native_ads);
            final ImageView ic_done_native_ads = ln_right_control
                    .findViewById(R.id.ic_done_native_ads);
            Utils.setUpToolBar(activity, ic_done_native_ads);
            txt_done_native_ads.setText(nameText);
            txt_done_native_ads.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    nativeEventDoneListener.onDone();
                }
            });
            ic_done_native_ads.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    nativeEventDoneListener.onDone();
                }
            });
            if (FirebaseRemoteConfig.getInstance().getBoolean(nameActivity + "_show_ic")) {
                ic_done_native_ads.setVisibility(View.VISIBLE);
                txt_done_native_ads.setVisibility(View.GONE);
            } else {
                ic_done_native_ads.setVisibility(View.GONE);
                txt_done_native_ads.setVisibility(View.VISIBLE);
            }
        }
        // The banner is keyed by the activity's class name, not by nameText.
        loadBanner(activity, activity.getClass().toString(), container_ads_banner, isSmartBanner);
    }

    public void loadBanner(Activity mActivity, String nameActivity, RelativeLayout container_ads_banner, boolean isSmartBanner) {
        // initialLayoutComplete is one flag for the whole instance and is reset on every call. The
        // global-layout listener removes itself on its first layout pass; the flag limits
        // loading to the first pass after this call.
        initialLayoutComplete = false;
        if (mActivity == null) {
            return;
        }
        final String finalNameActivity;
        int index = nameActivity.lastIndexOf(".");
        if (index > 0) {
            index = index + 1;
            finalNameActivity = nameActivity.substring(index, nameActivity.length());
        } else {
            finalNameActivity = nameActivity;
        }
        // Pro users, ads disabled, or "<SimpleName>_disable_banner" hide the container entirely
        // with GONE.
        if (SharedPreferencesUtils.isPro() || !FirebaseRemoteConfig.getInstance().getBoolean("enable_ads") || FirebaseRemoteConfig.getInstance().getBoolean(finalNameActivity + "_disable_banner")) {
            if (container_ads_banner != null) {
                container_ads_banner.removeAllViews();
                container_ads_banner.requestLayout();
                container_ads_banner.setVisibility(View.GONE);
            }
            return;
        }
        // A null container loads nothing. Otherwise the load waits for the container's next global
        // layout.
        if (container_ads_banner != null) {
            container_ads_banner.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself on its first pass, so later layout
                            // changes do not reload the banner.
                            container_ads_banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // Ensure you call it only once :
                            if (!initialLayoutComplete) {
                                initialLayoutComplete = true;
                                loadBannerAds(mActivity, container_ads_banner, finalNameActivity, isSmartBanner);
                            }
                        }
                    });
        }
    }

    public AdCloseListener getAdCloseListener() {
        return adCloseListener;
    }

    public AdEventFinishListerner getAdEventFinishListerner() {
        return adEventFinishListerner;
    }

    public long getTimeBeginShowInter() {
        return TimeBeginShowInter;
    }

    public long getTimeDistanceBetweenInter() {
        return TimeDistanceBetweenInter;
    }

    public void setTimeBeginShowInter(long timeBeginShowInter) {
        this.TimeBeginShowInter = timeBeginShowInter;
    }

    /**
     * The log shows seconds elapsed since the new value; a negative number means TimeLoad was
     * pushed into the future.
     */
    public void setTimeLoad(long timeLoad) {
        this.TimeLoad = timeLoad;
        Log.e("jane.doe", "Time Load: " + ((System.currentTimeMillis() - timeLoad) / 1000));
    }

    public long getTimeLoad() {
        return TimeLoad;
    }

    public void setCountScreen(int countScreen) {
        this.countScreen = countScreen;
    }

    /**
     * Sets the count to the threshold, so the next show attempt's increment makes the count check
     * pass. For example, with a threshold of 3 the count becomes 3, then 4 on the next call, which
     * is not below 3.
     */
    public void resetCountScreen() {
        this.countScreen = (int) CountScreenInter;
    }

    /**
     * Any failure, such as a null current activity, is ignored so analytics never interrupts ad
     * flow.
     */
    public void logEvent(String key) {
        try {
            FirebaseAnalytics.getInstance(AdsOpenManager.getInstance().getCurrentActivity()).logEvent(key, null);
        } catch (Exception e) {

        }
    }

    /**
     * Puts TimeLoad 2 s beyond the gap, so the time condition is already met on the next show
     * attempt.
     */
    public void resetTimeLoad() {
        TimeLoad = System.currentTimeMillis() - TimeDistanceBetweenInter - 2000;
    }

    /**
     * Pacing after the first open ad: the wait becomes "inter_distance" minus
     * "inter_distance_start_after_open_first" minus the open manager's waiting count, all in
     * seconds. For example, with 60, 10 and 5, TimeLoad is now minus 45 s, so ads unlock in 15 s.
     */
    public void resetTimeFist() {
        TimeLoad = System.currentTimeMillis() - (AdmobHelp.getInstance().getFirebaseRemoteConfigLong("inter_distance") - AdmobHelp.getInstance().getFirebaseRemoteConfigLong("inter_distance_start_after_open_first") - AdsOpenManager.getInstance().getCountWaiting()) * 1000;
        // Unless disabled, the total open-ad display time is added to TimeLoad without scaling,
        // extending the wait by that amount.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("disable_open_time_show_first"))
            TimeLoad = TimeLoad + AdsOpenManager.getInstance().getTotalTimeShowOpen();
        setTimeLoad(TimeLoad);
    }

    /**
     * Same calculation as resetTimeFist, using the "after_open" keys and the
     * "disable_open_time_show" flag.
     */
    public void resetTimeSecond() {
        TimeLoad = System.currentTimeMillis() - (AdmobHelp.getInstance().getFirebaseRemoteConfigLong("inter_distance") - AdmobHelp.getInstance().getFirebaseRemoteConfigLong("inter_distance_start_after_open") - AdsOpenManager.getInstance().getCountWaiting()) * 1000;
        if (!FirebaseRemoteConfig.getInstance().getBoolean("disable_open_time_show"))
            TimeLoad = TimeLoad + AdsOpenManager.getInstance().getTotalTimeShowOpen();
        setTimeLoad(TimeLoad);
    }

    public void setAdEventFinishListerner(AdEventFinishListerner adEventFinishListerner) {
        this.adEventFinishListerner = adEventFinishListerner;
    }

    /**
     * A placement can be switched off by "disable_show_inter_id_<index>". A switched-off placement
     * still counts as a screen and reports false.
     */
    public void showInterstitialAd(int index, AdCloseListener adCloseListener) {
        if (FirebaseRemoteConfig.getInstance().getBoolean("disable_show_inter_id_" + index)) {
            countScreen++;
            if (adCloseListener != null) {
                adCloseListener.onAdClosed(false);
            }
        } else {
            showInterstitialAd(adCloseListener, true);
        }
    }

    /**
     * Interstitials can be switched off per screen by "<SimpleName>_disable_inter". A missing
     * current activity, or one that is not a BaseAdsActivity, also counts the screen and reports
     * false.
     */
    public void showInterstitialAd(AdCloseListener adCloseListener) {
        if (AdsOpenManager.getInstance() != null && AdsOpenManager.getInstance().getCurrentActivity() != null && AdsOpenManager.getInstance().getCurrentActivity() instanceof BaseAdsActivity) {
            String nameActivity = AdsOpenManager.getInstance().getCurrentActivity().getClass().toString();
            int index = nameActivity.lastIndexOf(".");
            if (index > 0) {
                index = index + 1;
                nameActivity = nameActivity.substring(index, nameActivity.length());
            }
            if (FirebaseRemoteConfig.getInstance().getBoolean(nameActivity + "_disable_inter")) {
                countScreen++;
                if (adCloseListener != null) {
                    adCloseListener.onAdClosed(false);
                }
            } else {
                showInterstitialAd(adCloseListener, true);
            }
        } else {
            countScreen++;
            if (adCloseListener != null) {
                adCloseListener.onAdClosed(false);
            }
        }
    }

    public void showInterstitialAd(AdCloseListener adCloseListener, boolean isShowAds) {
        showInterstitialAd(adCloseListener, true, isShowAds);
    }

    /**
     * Main show gate, checked in order: count the attempt, require a BaseAdsActivity, store the
     * listener, then check pro and ads enabled, then the count and time gap. Only then does it
     * choose AdMob or AppLovin, either showing directly or launching AdApperActivity.
     */
    private void showInterstitialAd(AdCloseListener adCloseListener, boolean isUseAdApper, boolean isShowAds) {
        // The count rises before any check, so blocked attempts still move toward the threshold.
        countScreen++;
        Log.e("jane.doe", "Count Screen :" + countScreen + ", Time Load: " + ((System.currentTimeMillis() - TimeLoad) / 1000));
        if (AdsOpenManager.getInstance() == null || AdsOpenManager.getInstance().getCurrentActivity() == null || !(AdsOpenManager.getInstance().getCurrentActivity() instanceof BaseAdsActivity)) {
            if (adCloseListener != null) {
                adCloseListener.onAdClosed(false);
            }
            return;
        }
        this.adCloseListener = adCloseListener;
        if (SharedPreferencesUtils.isPro() || !FirebaseRemoteConfig.getInstance().getBoolean("enable_ads")) {
            if (adCloseListener != null)
                adCloseListener.onAdClosed(false);
            return;
        }
        // With a threshold of 2 and a gap of 30 s, the first call (count 1) is blocked; the second
        // call (count 2) passes only when more than 30 s have gone by since TimeLoad.
        if (countScreen < CountScreenInter || TimeLoad + TimeDistanceBetweenInter >= System.currentTimeMillis() || !isShowAds) {
            if (adCloseListener != null) {
                adCloseListener.onAdClosed(false);
            }
            return;
        }
        if (canShowInterstitialAd(AdsOpenManager.getInstance().getCurrentActivity())) {
            // An AdMob ad is held, but AdMob is cut off for the session, so AppLovin is used if it
            // has an ad and is not disabled itself.
            if (SharedPreferencesUtils.getBoolean("admob_disable_session")) {
                if (AppLovinHelp.getInstance().canShowInterstitialAd(AdsOpenManager.getInstance().getCurrentActivity()) && !SharedPreferencesUtils.applovinDisableSession()) {
                    if (isUseAdApper) {
                        // When isUseAdApper is set, the show is handed to AdApperActivity with
                        // extra type "inter" instead of being shown here.
                        Intent intent = new Intent(AdsOpenManager.getInstance().getCurrentActivity(), AdApperActivity.class);
                        intent.putExtra("type", "inter");
                        ((BaseAdsActivity) AdsOpenManager.getInstance().getCurrentActivity()).startActivity(intent);
                    } else {
                        AppLovinHelp.getInstance().showInterstitialAd(AdsOpenManager.getInstance().getCurrentActivity(), adCloseListener);
                    }
                } else {
                    if (adCloseListener != null) {
                        adCloseListener.onAdClosed(false);
                    }
                }
            } else {
                if (isUseAdApper) {
                    Intent intent = new Intent(AdsOpenManager.getInstance().getCurrentActivity(), AdApperActivity.class);
                    intent.putExtra("type", "inter");
                    ((BaseAdsActivity) AdsOpenManager.getInstance().getCurrentActivity()).startActivity(intent);
                } else {
                    // A direct AdMob show restarts pacing from now and resets the open-ad timer.
                    mInterstitialAd.show(AdsOpenManager.getInstance().getCurrentActivity());
                    TimeLoad = System.currentTimeMillis();
                    AdsOpenManager.getInstance().setTimeShowOpenAds(System.currentTimeMillis());
                }
            }
        } else if (AppLovinHelp.getInstance().canShowInterstitialAd(AdsOpenManager.getInstance().getCurrentActivity()) && !SharedPreferencesUtils.applovinDisableSession()) {
            if (isUseAdApper) {
                Intent intent = new Intent(AdsOpenManager.getInstance().getCurrentActivity(), AdApperActivity.class);
                intent.putExtra("type", "inter");
                ((BaseAdsActivity) AdsOpenManager.getInstance().getCurrentActivity()).startActivity(intent);
            } else {
                AppLovinHelp.getInstance().showInterstitialAd(AdsOpenManager.getInstance().getCurrentActivity(), adCloseListener);
            }
        } else {
            if (adCloseListener != null) {
                adCloseListener.onAdClosed(false);
            }
        }
    }

    public boolean isInterAdsJustShow() {
        return isInterAdsJustShow;
    }

    public void setInterAdsJustShow(boolean interAdsJustShow) {
        isInterAdsJustShow = interAdsJustShow;
    }
}
