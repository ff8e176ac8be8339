/*
 * A Runnable that, once run, builds an AdMob native ad loader for the given ad unit id and starts
 * one load with a plain request. Video starts muted, media is landscape and the AdChoices mark
 * sits top right. The views and settings it is given are kept in fields so the loaded-ad and
 * ad-event listeners, which each receive this task, can reach them. After the load starts it sets
 * the activity's isLoadNative flag, so the activity passed in must be a BaseAdsActivity or that
 * cast fails.
 */
package com.ads.control.admob;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.ads.control.activity.BaseAdsActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

class NativeLoadTask
  implements Runnable
{
  final AdmobHelp help;
  final Activity mActivity;
  final String idAdsFinal;
  final ShimmerFrameLayout shimmerFrameLayout;
  final RelativeLayout container_ads_native;
  final NativeAdView nativeAdViewLayout;
  final String nameActivity;
  final RelativeLayout rltNative;
  final View adsLoadingLayout;
  final int isMargin;
  final AdEventClickListener adEventClickListener;
  final boolean isLarger;
  final RelativeLayout rltNativeToClear;
  
  /**
   * The constructor only stores its arguments; nothing is requested until run is called.
   */
  NativeLoadTask(AdmobHelp help, Activity activity, String idAds, ShimmerFrameLayout shimmerLayout, RelativeLayout containerAdsNative, NativeAdView nativeAdView, String nameActivity, RelativeLayout rltNative, View adsLoadingLayout, int isMargin, AdEventClickListener adEventClickListener, boolean isLarger, RelativeLayout rltNativeToClear)
  {
    this.help = help;
    this.mActivity = activity;
    this.idAdsFinal = idAds;
    this.shimmerFrameLayout = shimmerLayout;
    this.container_ads_native = containerAdsNative;
    this.nativeAdViewLayout = nativeAdView;
    this.nameActivity = nameActivity;
    this.rltNative = rltNative;
    this.adsLoadingLayout = adsLoadingLayout;
    this.isMargin = isMargin;
    this.adEventClickListener = adEventClickListener;
    this.isLarger = isLarger;
    this.rltNativeToClear = rltNativeToClear;
  }
  
  public void run()
  {
    // Passing this task to both listeners is how the result handling gets the activity, ad id and
    // target views without taking them again.
    AdLoader.Builder builder = new AdLoader.Builder(this.mActivity, this.idAdsFinal).forNativeAd(new NativeLoadedListener(this));
    VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
    builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE).setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build());
    builder.withAdListener(new NativeAdListener(this)).build().loadAd(new AdRequest.Builder().build());
    Log.e("jane.doe", "Admob Native ads load");
    ((BaseAdsActivity)this.mActivity).isLoadNative = true;
  }
}
