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

/**
 * Loads one AdMob native ad for idAdsFinal into container_ads_native. mActivity must be a
 * BaseAdsActivity, since the loaded ad and the loading flag are stored on it.
 */
class AdmobHelp$23
  implements Runnable
{
  final AdmobHelp help;
  final Activity mActivity;
  final String idAdsFinal;
  final ShimmerFrameLayout shimmerFrameLayout;
  final RelativeLayout container_ads_native;
  final NativeAdView nativeAdViewLayout;
  final String finalNameActivity1;
  final RelativeLayout finalRlt_native3;
  final View finalAdsLoadingLayout1;
  final int isMargin;
  final AdEventClickListener adEventClickListener;
  final boolean isLarger;
  final RelativeLayout finalRlt_native2;
  
  AdmobHelp$23(AdmobHelp paramAdmobHelp, Activity paramActivity, String paramString, ShimmerFrameLayout paramShimmerFrameLayout, RelativeLayout paramRelativeLayout1, NativeAdView paramNativeAdView, String paramString1, RelativeLayout paramRelativeLayout2, View paramView, int paramInt, AdEventClickListener paramAdEventClickListener, boolean paramBoolean, RelativeLayout paramRelativeLayout3)
  {
    this.help = paramAdmobHelp;
    this.mActivity = paramActivity;
    this.idAdsFinal = paramString;
    this.shimmerFrameLayout = paramShimmerFrameLayout;
    this.container_ads_native = paramRelativeLayout1;
    this.nativeAdViewLayout = paramNativeAdView;
    this.finalNameActivity1 = paramString1;
    this.finalRlt_native3 = paramRelativeLayout2;
    this.finalAdsLoadingLayout1 = paramView;
    this.isMargin = paramInt;
    this.adEventClickListener = paramAdEventClickListener;
    this.isLarger = paramBoolean;
    this.finalRlt_native2 = paramRelativeLayout3;
  }
  
  public void run()
  {
    AdLoader.Builder localBuilder = new AdLoader.Builder(this.mActivity, this.idAdsFinal).forNativeAd(new AdmobHelp$23$1(this));
    // Video ads start muted.
    VideoOptions localVideoOptions = new VideoOptions.Builder().setStartMuted(true).build();
    localBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(localVideoOptions).setMediaAspectRatio(2).setAdChoicesPlacement(1).build());
    // This listener handles click limits and the AppLovin fallback on failure.
    localBuilder.withAdListener(new AdmobHelp$23$2(this)).build().loadAd(new AdRequest.Builder().build());
    // isLoadNative is set as soon as the request is sent, before any result arrives.
    Log.e("jane.doe", "Admob Native ads load");
    ((BaseAdsActivity)this.mActivity).isLoadNative = true;
  }
}
