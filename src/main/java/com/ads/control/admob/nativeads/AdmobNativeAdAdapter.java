/*
 * Wraps a content RecyclerView adapter and interleaves native ad rows into it. The rows start at
 * beginPosAds and repeat after every adItemInterval content rows. The mapping methods translate
 * between adapter positions and content positions, so the wrapped adapter only ever sees its own
 * indexes. Each ad row first requests an AdMob native ad and falls back to an AppLovin MAX native
 * ad when that fails, when Remote Config flags say so, or when a session click limit is reached.
 * Loaded ads are cached in a NativeAdManager under "native" plus the adapter position, so a rebind
 * reuses them. Builder fills a Param that is shared with the adapter.
 */
package com.ads.control.admob.nativeads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

/**
 * Wraps a content RecyclerView.Adapter and inserts native ad items into it, starting at a given
 * position and repeating at a fixed item interval.
 */
public class AdmobNativeAdAdapter extends RecyclerViewAdapterWrapper {

    /**
     * View type returned for ad rows; the wrapped adapter's own view types pass through unchanged,
     * so none of them may equal 900 or its rows would be built as ad holders.
     */
    private static final int TYPE_FB_NATIVE_ADS = 900;

    /**
     * Content rows between two ads when the Builder is not told otherwise and ads are allowed.
     */
    private static final int DEFAULT_AD_ITEM_INTERVAL = 4;

    /**
     * The same Param object the Builder filled; removeAds mutates it, so every adapter built from
     * it sees the change.
     */
    private final Param mParam;


    /**
     * Construct an AdmobNativeAdAdapter.
     *
     * @param builder The parameters collected by the {@link Builder}.
     */
    private AdmobNativeAdAdapter(Param builder) {
        super(builder.adapter);
        mParam = builder;
        // Each adapter instance has its own cache, so an adapter made by removeAds or build starts
        // with no loaded ads.
        nativeAdManager = new NativeAdManager();
    }

    /**
     * Maps an adapter position that is not an ad row back to the wrapped adapter's position;
     * getItemViewType checks isAdPosition first, so ad rows never reach here from there.
     */
    private int convertAdPosition2OrgPosition(int adPosition) {
        if (mParam.beginPosAds == 0) {
            if (mParam.adItemInterval == 0) {
                return adPosition;
            }
            // Subtracts one per completed block of interval+1 rows; with interval 4, position 5
            // gives 5 - 6/5 = 4 and position 3 gives 3 - 0 = 3.
            return adPosition - (adPosition + 1) / (mParam.adItemInterval + 1);
        } else {
            // Rows above the first ad keep their index.
            if (adPosition < mParam.beginPosAds) return adPosition;
            // One is taken off for the ad at beginPosAds and one more per full block after it;
            // with beginPosAds 2 and interval 4, position 8 gives 8 - 1 - 6/5 = 6.
            return adPosition - 1
                    - (adPosition - mParam.beginPosAds) / (mParam.adItemInterval + 1);
        }
    }

    /**
     * Inverse of convertAdPosition2OrgPosition: turns a wrapped-adapter position into the adapter
     * position that shows it.
     */
    public int calculatorPos(int orgPos) {
        if (orgPos < mParam.beginPosAds) {
            return orgPos;
        }
        // Both zero means no ad rows, so the position is unchanged; this also keeps the next line
        // from dividing by zero.
        if (mParam.beginPosAds == 0 && mParam.adItemInterval == 0) {
            return orgPos;
        }
        if (mParam.beginPosAds == 0) {
            // One ad is inserted after each full group of interval items; with interval 4, item 4
            // maps to 5 and item 8 maps to 10.
            return orgPos + orgPos / mParam.adItemInterval;
        }
        // With beginPosAds 2 and interval 4, item 6 maps to 6 + 1 + 4/4 = 8, the same row that
        // maps back to 6 above.
        return orgPos + 1 + (orgPos - mParam.beginPosAds) / mParam.adItemInterval;
    }

    /**
     * Public form of isAdPosition; the argument is an adapter position, ads included.
     */
    public boolean checkPosAds(int pos) {
        return isAdPosition(pos);
    }

    @Override
    public void dataChange() {
        super.dataChange();
    }

    /**
     * Takes a wrapped-adapter position and forwards the matching adapter position, so callers pass
     * content indexes.
     */
    @Override
    public void dataChange(int position) {
        if (position < mParam.beginPosAds) {
            super.dataChange(position);
        } else {
            if (mParam.beginPosAds == 0 && mParam.adItemInterval == 0) {
                super.dataChange(position);
                return;
            }
            int calculatorPosInsert = calculatorPos(position);
            super.dataChange(calculatorPosInsert);
        }
    }

    private boolean isAdPosition(int position) {
        // Both zero is the "no ads" setting from the Builder's gating or removeAds.
        if (mParam.beginPosAds == 0 && mParam.adItemInterval == 0) return false;

        if (mParam.beginPosAds == 0) {
            // With beginPosAds 0, an ad follows every interval content rows; interval 4 puts ads
            // at 4, 9, 14.
            return (position + 1) % (mParam.adItemInterval + 1) == 0;
        }
        // With beginPosAds 2 and interval 4, positions 2, 7 and 12 satisfy (position - 2) % 5 == 0.
        return position >= mParam.beginPosAds
                && (position - mParam.beginPosAds) % (mParam.adItemInterval + 1) == 0;
    }

    @Override
    public int getItemCount() {
        // Example: 10 content items, beginPosAds 0, interval 4 gives 10 + 2 = 12 rows.
        int orgItemCount = super.getItemCount();
        return orgItemCount + adRowCount(orgItemCount);
    }

    @Override
    public int getItemViewType(int position) {
        if (isAdPosition(position)) {
            return TYPE_FB_NATIVE_ADS;
        }

        // Content rows ask the wrapped adapter for its type at the content position, so mixed
        // content types keep working.
        return super.getItemViewType(convertAdPosition2OrgPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Ad holders are created here, never by the wrapped adapter.
        return type == TYPE_FB_NATIVE_ADS ? onCreateAdViewHolder(parent) : super.onCreateViewHolder(parent, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The choice is made from the position pattern, not from the holder's class, so it matches
        // getItemViewType for the same position.
        if ((getItemViewType(position) == TYPE_FB_NATIVE_ADS)) {
            onBindAdViewHolder(holder, position);
        } else {
            super.onBindViewHolder(holder, convertAdPosition2OrgPosition(position));
        }
    }

    /**
     * Set once an AdMob request is issued and cleared by either AdMob callback; binds do not start
     * another AdMob request while it is set.
     */
    private boolean isLoadingAds = false;
    /**
     * Used only with checkLoading: binds at adapter positions up to this value are ignored until a
     * later position is bound.
     */
    private int beginLoadingAds = -1;
    /**
     * Holds the loaded AdMob ads, the AppLovin views and the per-slot fallback markers, all keyed
     * by "native" plus the adapter position.
     */
    private NativeAdManager nativeAdManager;

    /**
     * Decides per bind whether the slot uses AdMob or AppLovin, then either shows a cached ad,
     * shows the shimmer or starts a load.
     */
    private void onBindAdViewHolder(RecyclerView.ViewHolder holderParent, int position) {
        AdViewHolder holder = (AdViewHolder) holderParent;
        final int viewPosition = position;
        Log.e("AdmobNativeAd", "onBindAdViewHolder: " + position);
        // A bind at or before beginLoadingAds returns and leaves the holder as it was; the first
        // bind past it turns checkLoading off for good. With the default -1, the first bind at
        // position 0 already clears it.
        if (mParam.checkLoading) {
            if (position <= beginLoadingAds) {
                return;
            } else {
                mParam.checkLoading = false;
                beginLoadingAds = -1;
            }
        }

        // Only the AdMob success callback sets loaded, and the Builder defaults
        // forceReloadAdOnBind to true, so by default every bind runs this block.
        if (mParam.forceReloadAdOnBind || !holder.loaded) {
            // AppLovin is used when AdMob already failed for this slot or is disabled
            if (nativeAdManager.containsKeyApplovinStatus("native" + (viewPosition))
                    || FirebaseRemoteConfig.getInstance().getBoolean("applovin_enable")
                    || FirebaseRemoteConfig.getInstance().getBoolean("applovin_enable_native")
                    || SharedPreferencesUtils.getBoolean("admob_disable_session")
            ) {
                // AppLovin native is switched off: the slot collapses to an empty row with both
                // views hidden and zero margins.
                if (FirebaseRemoteConfig.getInstance().getBoolean("applovin_native_disable")) {
                    holder.nativeAdViewLoading.setVisibility(View.GONE);
                    holder.nativeAdView.setVisibility(View.GONE);
                    holder.shimmerFrameLayout.stopShimmer();
                    insertMargin(holder, true);
                } else {
                    // A MAX view was already loaded for this slot, so it is attached again instead
                    // of being loaded again.
                    if (nativeAdManager.containsKeyApplovin("native" + (viewPosition))) {
                        NativeAdView nativeAdViewApplovin = holder.rltNativeRecycleViewItem.findViewById(R.id.nativeAdView);
                        if (nativeAdViewApplovin != null) {
                            holder.rltNativeRecycleViewItem.removeView(nativeAdViewApplovin);
                        }
                        holder.nativeAdViewLoading.setVisibility(View.GONE);
                        holder.shimmerFrameLayout.stopShimmer();

                        // Removing any other MAX views first keeps one AppLovin view per
                        // container.
                        removeMaxViews(holder);
                        // Android's addView throws for a view that already has a parent, which
                        // happens when the cached view still sits in a holder that served this
                        // slot before.
                        if (nativeAdManager.getNativeAdApplovin("native" + (viewPosition)).getParent() != null) {
                            ((ViewGroup) nativeAdManager.getNativeAdApplovin("native" + (viewPosition)).getParent()).removeView(nativeAdManager.getNativeAdApplovin("native" + (viewPosition)));
                        }

                        holder.rltNativeRecycleViewItem.addView(nativeAdManager.getNativeAdApplovin("native" + (viewPosition)));
                        holder.rltNativeRecycleViewItem.requestLayout();

                    } else {
                        // The AdMob view is detached so the MAX view can take its place when it
                        // arrives.
                        NativeAdView nativeAdViewApplovin = holder.rltNativeRecycleViewItem.findViewById(R.id.nativeAdView);
                        if (nativeAdViewApplovin != null) {
                            holder.rltNativeRecycleViewItem.removeView(nativeAdViewApplovin);
                        }
                        // The MAX load runs 100 ms later on the Looper of the binding thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadNativeMaxHolder(holder, holderParent, viewPosition);
                            }
                        }, 100);
                    }
                }
            } else {
                // AdMob path: strip MAX views and re-add the AdMob view if an earlier AppLovin
                // bind removed it from this container.
                removeMaxViews(holder);
                if (holder.nativeAdView.getParent() == null) {
                    holder.rltNativeRecycleViewItem.addView(holder.nativeAdView);
                }
                // While another AdMob request is in flight, this slot only shows a cached ad or
                // the shimmer; an uncached slot starts its own request on a later bind.
                if (isLoadingAds && !mParam.checkLoading) {
                    if (!nativeAdManager.containsKey("native" + (viewPosition))) {
                        holder.nativeAdView.setVisibility(View.GONE);
                        holder.nativeAdViewLoading.setVisibility(View.VISIBLE);
                        holder.shimmerFrameLayout.startShimmer();
                    } else {
                        if (nativeAdManager.getNativeAd("native" + (viewPosition)) == null
                                || holder.nativeAdView == null) {
                            holder.nativeAdView.setVisibility(View.GONE);
                            holder.nativeAdViewLoading.setVisibility(View.VISIBLE);
                            holder.shimmerFrameLayout.startShimmer();
                        } else {
                            holder.nativeAdView.setVisibility(View.VISIBLE);
                            holder.nativeAdViewLoading.setVisibility(View.GONE);
                            holder.shimmerFrameLayout.stopShimmer();
                            Utils.populateUnifiedNativeAdView(nativeAdManager.getNativeAd("native" + (viewPosition)), holder.nativeAdView);
                        }
                    }
                } else {
                    // Not cached and nothing in flight: start a request for this slot; otherwise
                    // show the cached ad.
                    if (!nativeAdManager.containsKey("native" + (viewPosition))) {
                        loadNativeHolderAll(holder, holderParent, viewPosition);
                    } else {
                        if (nativeAdManager.getNativeAd("native" + (viewPosition)) == null
                                || holder.nativeAdView == null) {
                            holder.nativeAdView.setVisibility(View.GONE);
                            holder.nativeAdViewLoading.setVisibility(View.VISIBLE);
                            holder.shimmerFrameLayout.startShimmer();
                        } else {
                            holder.nativeAdView.setVisibility(View.VISIBLE);
                            holder.nativeAdViewLoading.setVisibility(View.GONE);
                            holder.shimmerFrameLayout.stopShimmer();
                            Utils.populateUnifiedNativeAdView(nativeAdManager.getNativeAd("native" + (viewPosition)), holder.nativeAdView);
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests one AdMob native ad for an adapter position. It caches the result under that
     * position and shows it only if the holder is still bound there. On failure it marks the slot
     * and hands it to AppLovin.
     */
    public void loadNativeHolderAll(AdViewHolder adHolder, RecyclerView.ViewHolder holderParent, int viewPosition) {
        // Restores padding margins in case this holder was collapsed by an AppLovin failure or
        // disable.
        insertMargin(adHolder, false);
        final int position = viewPosition;
        AdViewHolder holder = (AdViewHolder) holderParent;
        holder.nativeAdView.setVisibility(View.GONE);
        holder.nativeAdViewLoading.setVisibility(View.VISIBLE);
        holder.shimmerFrameLayout.startShimmer();

        // idAds comes from setIDAds on the Builder.
        AdLoader.Builder builder = new AdLoader.Builder(adHolder.getContext(), mParam.idAds);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.e("AdmobNativeAd", "loadAd native admob recycle sucess: " + position);
                // The ad is cached before the position check, so a recycled holder does not lose
                // it: the next bind at this position finds the key and populates it.
                nativeAdManager.addNativeAd("native" + (position), nativeAd);
                isLoadingAds = false;

                // getAdapterPosition gives the holder's current slot; if the holder has been
                // recycled to another slot, its views are left alone.
                if (adHolder.getContext() == null || adHolder.getAdapterPosition() != position) {
                    return;
                }

                ((AdViewHolder) holderParent).nativeAdView.setVisibility(View.VISIBLE);
                ((AdViewHolder) holderParent).nativeAdViewLoading.setVisibility(View.GONE);
                ((AdViewHolder) holderParent).shimmerFrameLayout.stopShimmer();

                if (nativeAd != null && adHolder.nativeAdView != null) {
                    Utils.populateUnifiedNativeAdView(nativeAdManager.getNativeAd("native" + (viewPosition)), adHolder.nativeAdView);
                }
                // Marks the holder so that, with forceReloadAdOnBind false, later binds skip it.
                adHolder.loaded = true;
            }

        });

        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        // Requests landscape media and puts the AdChoices icon in the top right corner.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                .build();

        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();

                // Counts AdMob clicks in SharedPreferences and compares the count with the Remote
                // Config long of the same key; with a threshold of 3 the third click trips it, and
                // a threshold of 0 is met by the first click.
                int clickCurrentSession = SharedPreferencesUtils.getInt("admob_total_click_per_session", 0);
                clickCurrentSession = clickCurrentSession + 1;
                SharedPreferencesUtils.setInt("admob_total_click_per_session", clickCurrentSession);

                if (clickCurrentSession >= FirebaseRemoteConfig.getInstance().getLong("admob_total_click_per_session")) {
                    // The bind path reads admob_disable_session, so from then on every ad row goes
                    // the AppLovin way.
                    SharedPreferencesUtils.setBoolean("admob_disable_session", true);
                    SharedPreferencesUtils.setLong("admob_time_click", System.currentTimeMillis());

                    // After a random delay of 1000 to 1999 ms an AppLovin interstitial is loaded;
                    // this needs the holder's context to be an AppCompatActivity, and any
                    // exception is ignored.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                AppLovinHelp.getInstance().loadInterstitialAd((AppCompatActivity) adHolder.getContext());
                            } catch (Exception e) {
                            }
                        }
                    }, (new Random().nextInt(1000) + 1000));
                }

                try {
                    // The event name carries the running count, such as admob_click_per_session_2.
                    AdmobHelp.getInstance().logEvent("admob_click_per_session_" + clickCurrentSession);
                } catch (Exception e) {
                }

                try {
                    if (!FirebaseRemoteConfig.getInstance().getBoolean("distance_inter_plus_disable")) {
                        // distance_inter_plus is in seconds and is added to AdmobHelp's time load
                        // in milliseconds; a value of 20 adds 20000.
                        AdmobHelp.getInstance().setTimeLoad(AdmobHelp.getInstance().getTimeLoad() + FirebaseRemoteConfig.getInstance().getLong("distance_inter_plus") * 1000);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Without a context there is no marker and no fallback for this slot.
                if (adHolder.getContext() == null) {
                    return;
                }

                Log.e("AdmobNativeAd", "loadAd native admob recycle failed: " + position);

                // The marker makes later binds of this position take the AppLovin path directly.
                nativeAdManager.addNativeAdApplovinStatus("native" + (position), "true");
                isLoadingAds = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNativeMaxHolder(adHolder, holderParent, viewPosition);
                    }
                }, 100);
            }
        }).build().loadAd(new AdRequest.Builder().build());
        // The flag is raised after the request is issued and lowered by either onNativeAdLoaded or
        // onAdFailedToLoad.
        isLoadingAds = true;
        Log.e("AdmobNativeAd", "loadAd native admob recycle: " + (viewPosition));
    }

    public int getBeginLoadingAds() {
        return beginLoadingAds;
    }

    /**
     * Sets the marker that checkLoading compares against; it has an effect only while checkLoading
     * is true.
     */
    public void setBeginLoadingAds(int beginLoadingAds) {
        this.beginLoadingAds = beginLoadingAds;
    }

    /**
     * Each AppLovin load replaces this field, so destroy hands on only the most recent loader.
     */
    private MaxNativeAdLoader nativeAdLoader;

    /**
     * Builds an empty MAX view whose child ids match the AppLovin layouts. Layout 1 uses the
     * medium layout with a star rating and no media view. Every other value, 0 included, uses the
     * larger layout with a media view.
     */
    private MaxNativeAdView createNativeAdView(Context context) {
        MaxNativeAdViewBinder binder;
        if(mParam.layout == 1) { //medium
            binder = new MaxNativeAdViewBinder.Builder(R.layout.native_ads_recycle_medium_applovin)
                    .setTitleTextViewId(R.id.native_ad_title)
                    .setBodyTextViewId(R.id.native_ad_body)
                    .setAdvertiserTextViewId(R.id.native_ad_sponsored_label)
                    .setIconImageViewId(R.id.native_ad_icon)
                    .setStarRatingContentViewGroupId(R.id.star_rating_view)
                    .setOptionsContentViewGroupId(R.id.ad_choices_container)
                    .setCallToActionButtonId(R.id.native_ad_call_to_action)
                    .build();
        } else if (mParam.layout == 2) { //big
            binder = new MaxNativeAdViewBinder.Builder(R.layout.native_ads_recycle_larger_applovin)
                    .setTitleTextViewId(R.id.native_ad_title)
                    .setIconImageViewId(R.id.native_ad_icon)
                    .setMediaContentViewGroupId(R.id.native_ad_media)
                    .setBodyTextViewId(R.id.native_ad_body)
                    .setAdvertiserTextViewId(R.id.native_ad_sponsored_label)
                    .setOptionsContentViewGroupId(R.id.ad_choices_container)
                    .setCallToActionButtonId(R.id.native_ad_call_to_action)
                    .build();
        } else{
            binder = new MaxNativeAdViewBinder.Builder(R.layout.native_ads_recycle_larger_applovin)
                    .setTitleTextViewId(R.id.native_ad_title)
                    .setIconImageViewId(R.id.native_ad_icon)
                    .setMediaContentViewGroupId(R.id.native_ad_media)
                    .setBodyTextViewId(R.id.native_ad_body)
                    .setAdvertiserTextViewId(R.id.native_ad_sponsored_label)
                    .setOptionsContentViewGroupId(R.id.ad_choices_container)
                    .setCallToActionButtonId(R.id.native_ad_call_to_action)
                    .build();
        }

        return new MaxNativeAdView(binder, context);
    }

    public void loadNativeMaxHolder(AdViewHolder adHolder, RecyclerView.ViewHolder holderParent, int viewPosition) {
        final int position = viewPosition;

        // The SDK must be initialized before a MAX load; the key comes from Remote Config, and the
        // load then runs in the init callback.
        if (!(AppLovinSdk.getInstance(mParam.context).isInitialized())) {
            Log.e("AdmobNativeAd", "AppLovinSdkInitializationConfiguration");
            AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(FirebaseRemoteConfig.getInstance().getString("applovin_sdk_key"), mParam.context)
                    .setMediationProvider("max").build();
            AppLovinSdk.getInstance(mParam.context).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    Log.e("AdmobNativeAd", "AppLovinSdkInitializationConfiguration success");
                    loadNativeMaxHolderAds(adHolder, holderParent, position);
                }
            });
        } else {
            loadNativeMaxHolderAds(adHolder, holderParent, viewPosition);
        }
    }

    /**
     * Loads one MAX native ad for an adapter position into a new view. It attaches and caches the
     * view on success and collapses the slot on failure.
     */
    public void loadNativeMaxHolderAds(AdViewHolder adHolder, RecyclerView.ViewHolder holderParent, int viewPosition) {
        final int position = viewPosition;
        AdViewHolder holder = (AdViewHolder) holderParent;
        // applovin_disable_session is set when the AppLovin click limit is reached; either flag
        // collapses the slot without a request.
        if (FirebaseRemoteConfig.getInstance().getBoolean("applovin_native_disable")
                || SharedPreferencesUtils.getBoolean("applovin_disable_session")) {
            adHolder.nativeAdViewLoading.setVisibility(View.GONE);
            adHolder.nativeAdView.setVisibility(View.GONE);
            holder.shimmerFrameLayout.stopShimmer();
            insertMargin(adHolder, true);
            return;
        }

        // A cached view already exists; the bind path attaches it, so no new request is made.
        if (nativeAdManager.containsKeyApplovin("native" + (viewPosition))) {
            return;
        }
        insertMargin(adHolder, false);
        holder.nativeAdView.setVisibility(View.GONE);
        holder.nativeAdViewLoading.setVisibility(View.VISIBLE);
        holder.shimmerFrameLayout.startShimmer();

        // A fresh view is made for each request, and the SDK renders the ad into it; the ad unit
        // comes from the Remote Config key applovin_native_ads.
        MaxNativeAdView maxAppLovinNativeAdView = createNativeAdView(mParam.context);
        nativeAdLoader = new MaxNativeAdLoader(FirebaseRemoteConfig.getInstance().getString("applovin_native_ads"), mParam.context);
        nativeAdLoader.loadAd(maxAppLovinNativeAdView);
        Log.e("AdmobNativeAd", "Load applovin native recycle view : " + position);

        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdClicked(MaxAd ad) {
                super.onNativeAdClicked(ad);
                int clickCurrentSession = SharedPreferencesUtils.getInt("applovin_total_click_per_session", 0);
                clickCurrentSession = clickCurrentSession + 1;
                SharedPreferencesUtils.setInt("applovin_total_click_per_session", clickCurrentSession);

                // Same counting as the AdMob click handler but with the applovin keys and no
                // interstitial; once tripped, loadNativeMaxHolderAds collapses later AppLovin
                // slots.
                if (clickCurrentSession >= FirebaseRemoteConfig.getInstance().getLong("applovin_total_click_per_session")) {
                    SharedPreferencesUtils.setBoolean("applovin_disable_session", true);
                    SharedPreferencesUtils.setLong("applovin_time_click", System.currentTimeMillis());
                }

                try {
                    AdmobHelp.getInstance().logEvent("applovin_total_click_per_session_" + clickCurrentSession);
                } catch (Exception e) {
                }

                try {
                    if (!FirebaseRemoteConfig.getInstance().getBoolean("distance_inter_plus_disable")) {
                        AdmobHelp.getInstance().setTimeLoad(AdmobHelp.getInstance().getTimeLoad() + FirebaseRemoteConfig.getInstance().getLong("distance_inter_plus") * 1000);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onNativeAdExpired(MaxAd ad) {
                super.onNativeAdExpired(ad);
            }

            // No further fallback: the slot is collapsed, and its AppLovin marker stays, so later
            // binds keep taking the AppLovin path.
            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                // Native ad load failed
                Log.e("AdmobNativeAd", "Load applovin native recycle view failed: " + position);
                adHolder.nativeAdViewLoading.setVisibility(View.GONE);
                adHolder.nativeAdView.setVisibility(View.GONE);
                holder.shimmerFrameLayout.stopShimmer();
                insertMargin(adHolder, true);
                super.onNativeAdLoadFailed(adUnitId, error);
            }

            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                super.onNativeAdLoaded(nativeAdView, ad);
                if (mParam.context == null) {
                    return;
                }

                try {
                    Log.e("AdmobNativeAd", "Load applovin native recycle view success: " + position);

                    // The AdMob view is removed so that only the MAX view shows in the container.
                    NativeAdView nativeAdViewApplovin = adHolder.rltNativeRecycleViewItem.findViewById(R.id.nativeAdView);
                    if (nativeAdViewApplovin != null) {
                        adHolder.rltNativeRecycleViewItem.removeView(nativeAdViewApplovin);
                    }
                    adHolder.nativeAdViewLoading.setVisibility(View.GONE);
                    adHolder.shimmerFrameLayout.stopShimmer();

                    adHolder.rltNativeRecycleViewItem.addView(nativeAdView);
                    // Caching the rendered view lets later binds of this position re-attach it
                    // instead of loading again.
                    nativeAdManager.addNativeAdApplovin("native" + (viewPosition), nativeAdView, ad);

                    adHolder.rltNativeRecycleViewItem.requestLayout();
                } catch (Exception e) {
                    Log.e("AdmobNativeAd", e.toString());
                }
            }
        });

        // Each paid MAX impression is logged to Firebase Analytics as ad_impression, with the
        // network, format, unit, revenue and the currency fixed as USD.
        nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(final MaxAd ad) {
                try {
                    double revenue = ad.getRevenue();
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mParam.context);

                    Bundle impressionParameters = new Bundle();
                    impressionParameters.putString("ad_platform", "appLovin");
                    impressionParameters.putString("ad_source", ad.getNetworkName());
                    impressionParameters.putString("ad_format", ad.getFormat().getLabel());
                    impressionParameters.putString("ad_unit_name", ad.getAdUnitId());
                    impressionParameters.putDouble("value", revenue);
                    impressionParameters.putString("currency", "USD");
                    mFirebaseAnalytics.logEvent("ad_impression", impressionParameters);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Layout 0 ("small" in the Builder) and layout 2 inflate the same larger layout, and layout 1
     * the medium one; each layout's root must be a RelativeLayout for the cast.
     */
    private AdmobNativeAdAdapter.AdViewHolder onCreateAdViewHolder(ViewGroup viewGroup) {
        LayoutInflater li = LayoutInflater.from(viewGroup.getContext());
        RelativeLayout rltViewWrapper;
        View adView;
        Log.e("AdmobNativeAd", "onCreateAdViewHolder");
        if (mParam.layout == 0) {
            // Inflating with the parent and attachToRoot false gives the root
            // RecyclerView.LayoutParams, which insertMargin casts to.
            adView = li.inflate(R.layout.native_ads_recycle_larger, viewGroup, false);
            rltViewWrapper = (RelativeLayout) adView;
        }else if(mParam.layout == 1){
            adView = li.inflate(R.layout.native_ads_recycle_medium, viewGroup, false);
            rltViewWrapper = (RelativeLayout) adView;
        } else if(mParam.layout == 2){
            adView = li.inflate(R.layout.native_ads_recycle_larger, viewGroup, false);
            rltViewWrapper = (RelativeLayout) adView;
        }else {
            rltViewWrapper = null;
        }

        // Padding margins are applied from the start, so a new holder has them before any ad
        // loads.
        AdViewHolder holder = new AdViewHolder(rltViewWrapper, mParam.layout);
        insertMargin(holder, false);
        return holder;
    }

    /**
     * With check true, the row collapses to zero margins for a slot that shows nothing. With
     * false, it gets the Builder's dp padding: left and right share one value, and top and bottom
     * share the other. Any exception, such as layout params of another class, leaves the margins
     * as they were.
     */
    public void insertMargin(AdViewHolder holder, boolean check) {
        try {
            if (check) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.rltNativeRecycleViewItem.getLayoutParams();
                params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                params.width = RecyclerView.LayoutParams.MATCH_PARENT;
                params.setMargins(0, 0, 0, 0);
                holder.rltNativeRecycleViewItem.setLayoutParams(params);
            } else {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.rltNativeRecycleViewItem.getLayoutParams();
                params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                params.width = RecyclerView.LayoutParams.MATCH_PARENT;
                params.setMargins(Utils.convertDpToPx(holder.rltNativeRecycleViewItem.getContext(), mParam.paddingDPLeftRight),
                        Utils.convertDpToPx(holder.rltNativeRecycleViewItem.getContext(), mParam.paddingDPTopBottom),
                        Utils.convertDpToPx(holder.rltNativeRecycleViewItem.getContext(), mParam.paddingDPLeftRight),
                        Utils.convertDpToPx(holder.rltNativeRecycleViewItem.getContext(), mParam.paddingDPTopBottom));
                holder.rltNativeRecycleViewItem.setLayoutParams(params);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Maps the start of a content range to its adapter position; itemCount is passed as given and
     * is not adjusted for ad rows inside the range.
     */
    public void notifyItemRangeChangedRev(int positionStart, int itemCount) {
        if (positionStart < mParam.beginPosAds) {
            super.notifyItemRangeChanged(positionStart, itemCount);
        } else {
            if (mParam.beginPosAds == 0 && mParam.adItemInterval == 0) {
                super.notifyItemRangeChanged(positionStart, itemCount);
                return;
            }
            int calculatorPosInsert = calculatorPos(positionStart);
            super.notifyItemRangeChanged(calculatorPosInsert, itemCount);
        }
    }

    /**
     * Maps a removed content position to its adapter position before notifying.
     */
    public void notifyItemRemovedRev(int position) {
        if (position < mParam.beginPosAds) {
            super.notifyItemRemoved(position);
        } else {
            if (mParam.beginPosAds == 0 && mParam.adItemInterval == 0) {
                super.notifyItemRemoved(position);
                return;
            }
            int calculatorPosInsert = calculatorPos(position);
            super.notifyItemRemoved(calculatorPosInsert);
        }
        // One ad row also goes away when the removal drops the count of ad slots.
        int orgItemCount = super.getItemCount();
        if (adRowCount(orgItemCount + 1) > adRowCount(orgItemCount)) {
            // After the first removal is announced, getItemCount is the index of the last row
            // RecyclerView still expects, so the lost ad row is reported there.
            super.notifyItemRemoved(getItemCount());
        }
    }

    /** The number of ad rows placed among orgItemCount content items. */
    private int adRowCount(int orgItemCount) {
        if (mParam.beginPosAds == 0) {
            return mParam.adItemInterval == 0 ? 0 : orgItemCount / mParam.adItemInterval;
        }
        if (mParam.beginPosAds > orgItemCount) return 0;
        return (orgItemCount - mParam.beginPosAds) / mParam.adItemInterval + 1;
    }

    private void removeMaxViews(AdViewHolder holder) {
        // Walking backwards keeps the indexes of children not yet checked valid while children are
        // removed.
        for (int i = holder.rltNativeRecycleViewItem.getChildCount() - 1; i >= 0; i--) {
            if (holder.rltNativeRecycleViewItem.getChildAt(i) instanceof MaxNativeAdView) {
                holder.rltNativeRecycleViewItem.removeViewAt(i);
            }
        }
    }

    /**
     * Zeroing both values in the shared Param switches ad rows off for this adapter as well as for
     * the returned one. The returned adapter wraps the same content adapter with an empty cache.
     */
    public AdmobNativeAdAdapter removeAds() {
        mParam.beginPosAds = 0;
        mParam.adItemInterval = 0;
        return new AdmobNativeAdAdapter(mParam);
    }

    /**
     * Builds an AdmobNativeAdAdapter.
     */
    public static class Builder {

        /**
         * Filled by with and the setters, then handed to the adapter without a copy.
         */
        private final AdmobNativeAdAdapter.Param mParam;


        private Builder(AdmobNativeAdAdapter.Param param) {
            mParam = param;
        }

        /**
         * Constructs a Builder.
         *
         * @param context    the context, stored to create the ad views.
         * @param adapter    the adapter to wrap.
         * @param layoutSize the ad layout size: "small", "medium" or "big".
         */
        public static AdmobNativeAdAdapter.Builder with(
                Context context, RecyclerView.Adapter adapter, String layoutSize) {
            AdmobNativeAdAdapter.Param param = new AdmobNativeAdAdapter.Param();
            param.adapter = adapter;

            // Matching ignores case, so "Big" gives 2; an unrecognised size leaves layout at 0,
            // and a null size throws.
            if (layoutSize.toLowerCase().equals("small")) {
                param.layout = 0;
            } else if (layoutSize.toLowerCase().equals("medium")) {
                param.layout = 1;
            } else if (layoutSize.toLowerCase().equals("big")) {
                param.layout = 2;
            }
            // Default interval is 4 content items between ads, or 0 when ads are off, unless
            // adItemInterval is called.
            param.adItemInterval = DEFAULT_AD_ITEM_INTERVAL;
            // Pro users, enable_ads off in Remote Config or a failed Utils.checkConditionalShowAds
            // all force the interval to 0.
            if (SharedPreferencesUtils.isPro() || !FirebaseRemoteConfig.getInstance().getBoolean("enable_ads")
                    || !Utils.checkConditionalShowAds(context)) {
                param.adItemInterval = 0;
            }
            // Every bind runs the load logic unless forceReloadAdOnBind(false) is called.
            param.forceReloadAdOnBind = true;
            param.context = context;
            return new AdmobNativeAdAdapter.Builder(param);
        }

        /**
         * The same gating is checked again, so an explicit interval cannot turn ads back on when
         * they are gated.
         */
        public AdmobNativeAdAdapter.Builder adItemInterval(int adItemInterval) {
            mParam.adItemInterval = adItemInterval;
            if (SharedPreferencesUtils.isPro() || !FirebaseRemoteConfig.getInstance().getBoolean("enable_ads")
                    || !Utils.checkConditionalShowAds(mParam.context)) {
                mParam.adItemInterval = 0;
            }
            return this;
        }

        /**
         * Gated like adItemInterval; with both set to 0, there are no ad rows and positions map
         * one to one.
         */
        public AdmobNativeAdAdapter.Builder beginPos(int beginPosAds) {
            mParam.beginPosAds = beginPosAds;
            if (SharedPreferencesUtils.isPro() || !FirebaseRemoteConfig.getInstance().getBoolean("enable_ads")
                    || !Utils.checkConditionalShowAds(mParam.context)) {
                mParam.beginPosAds = 0;
            }
            return this;
        }

        public AdmobNativeAdAdapter.Builder setIDAds(String keyRemote) {
            // Uses keyRemote + "_native_id" from Remote Config and falls back to admob_native when
            // that is empty; without this call idAds stays null.
            mParam.idAds = FirebaseRemoteConfig.getInstance().getString(keyRemote + "_native_id").isEmpty()
                    ? FirebaseRemoteConfig.getInstance().getString("admob_native") : FirebaseRemoteConfig.getInstance().getString(keyRemote + "_native_id");
            return this;
        }

        public AdmobNativeAdAdapter.Builder paddingDPLeftRight(int paddingDP) {
            mParam.paddingDPLeftRight = paddingDP;
            return this;
        }

        public AdmobNativeAdAdapter.Builder paddingDPTopBottom(int paddingDP) {
            mParam.paddingDPTopBottom = paddingDP;
            return this;
        }

        /**
         * Turns on the skip-until-beginLoadingAds behaviour in onBindAdViewHolder.
         */
        public AdmobNativeAdAdapter.Builder checkLoading(boolean checkLoading) {
            mParam.checkLoading = checkLoading;
            return this;
        }

        /**
         * Set whether to force reload Ad during RecyclerView#onBindViewHolder
         *
         * @param forceReload force reload ad during onBindViewHolder
         */
        public AdmobNativeAdAdapter.Builder forceReloadAdOnBind(boolean forceReload) {
            mParam.forceReloadAdOnBind = forceReload;
            return this;
        }

        /**
         * Build an AdmobNativeAdAdapter with all the parameters set.
         */
        public AdmobNativeAdAdapter build() {
            return new AdmobNativeAdAdapter(mParam);
        }
    }

    /**
     * Settings shared by the Builder and the adapter; beginPosAds and adItemInterval are read by
     * every position mapping.
     */
    private static class Param {

        /**
         * Used for AppLovin SDK setup, MAX views and Firebase Analytics, and for the Builder's
         * gating check.
         */
        Context context;

        RecyclerView.Adapter adapter;

        /**
         * 0, 1 or 2, from the Builder's size string.
         */
        int layout;

        /**
         * AdMob native ad unit id set by setIDAds.
         */
        String idAds;
        /**
         * Content rows between ads; 0 together with beginPosAds 0 means no ads.
         */
        int adItemInterval = 0;
        /**
         * Adapter position of the first ad row; 0 means the first ad follows the first interval
         * content rows.
         */
        int beginPosAds = 0;

        /**
         * When false, a holder whose AdMob ad loaded is not rebound.
         */
        boolean forceReloadAdOnBind;

        int paddingDPTopBottom;
        int paddingDPLeftRight;

        /**
         * Cleared by onBindAdViewHolder the first time a position past beginLoadingAds is bound.
         */
        boolean checkLoading = false;
    }

    /**
     * Holds the views of one ad row; the same container takes either the AdMob view or a MAX view.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set only by the AdMob success callback and never reset here.
         */
        boolean loaded = false;

        private NativeAdView nativeAdView;
        private RelativeLayout nativeAdViewLoading;

        private ShimmerFrameLayout shimmerFrameLayout;

        private RelativeLayout rltNativeRecycleViewItem;

        AdViewHolder(View view, int nativeAdLayoutValue) {
            super(view);

            // All four views are looked up by id, so both ad layouts must define these ids.
            rltNativeRecycleViewItem = view.findViewById(R.id.rltNativeRecycleViewItem);
            nativeAdView = view.findViewById(R.id.nativeAdView);
            nativeAdViewLoading = view.findViewById(R.id.nativeAdViewLoading);
            shimmerFrameLayout = view.findViewById(R.id.shimmerFrameLayout);

        }

        /**
         * Context of the ad container, used for AdMob requests and as the activity for the
         * click-time interstitial.
         */
        Context getContext() {
            return rltNativeRecycleViewItem.getContext();
        }
    }

    /**
     * Releases the cached ads through NativeAdManager together with the most recent MAX loader;
     * any exception is ignored.
     */
    public void destroy() {
        try {
            nativeAdManager.destroy(nativeAdLoader);
        } catch (Exception e) {
        }
    }
}
