/*
 * Builds and starts one AdMob banner request for a screen. The ad unit id and collapsible mode
 * come from Firebase Remote Config keys prefixed by the screen name, with admob_banner as the
 * fallback id. A BannerAdListener created here receives the load and click events and reads this
 * task's fields, so those fields must stay valid until the callbacks run.
 */
package com.ads.control.admob;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.ads.control.activity.BaseAdsActivity;
import com.ads.control.utils.SharedPreferencesUtils;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.UUID;

class BannerLoadTask
  implements Runnable
{
  final AdmobHelp help;
  final Activity mActivity;
  /**
   * Prefix for the Remote Config keys <activityName>_banner_id and
   * <activityName>_banner_collapsible.
   */
  final String activityName;
  final boolean isSmartBanner;
  final RelativeLayout rlt_native;
  final View adsLoadingLayout;
  
  BannerLoadTask(AdmobHelp help, Activity activity, String activityName, boolean isSmartBanner, RelativeLayout rltNative, View adsLoadingLayout)
  {
    this.help = help;
    this.mActivity = activity;
    this.activityName = activityName;
    this.isSmartBanner = isSmartBanner;
    this.rlt_native = rltNative;
    this.adsLoadingLayout = adsLoadingLayout;
  }
  
  public void run()
  {
    AdView adView = new AdView(this.mActivity);
    String adUnitId;
    // Use the per-screen banner id if configured, otherwise the default one
    if (FirebaseRemoteConfig.getInstance().getString(this.activityName + "_banner_id").isEmpty()) {
      adUnitId = FirebaseRemoteConfig.getInstance().getString("admob_banner");
    } else {
      adUnitId = FirebaseRemoteConfig.getInstance().getString(this.activityName + "_banner_id");
    }
    adView.setAdUnitId(adUnitId);
    // Each new load restarts the invalid-click count for this unit id, shared by every screen
    // using the same id.
    SharedPreferencesUtils.setInt(adUnitId + "_click", 0);
    if (this.isSmartBanner) {
      adView.setAdSize(this.help.getAdSize(this.mActivity));
    } else {
      adView.setAdSize(AdSize.BANNER);
    }
    Bundle extras = new Bundle();
    extras.putString("collapsible", "bottom");
    // A fresh random id per request, sent only in collapsible mode.
    extras.putString("collapsible_request_id", UUID.randomUUID().toString());
    // The collapsible extras are attached only when the screen's collapsible flag is true;
    // otherwise a plain request is sent.
    AdRequest adRequest = (!FirebaseRemoteConfig.getInstance().getBoolean(this.activityName + "_banner_collapsible")) ? new AdRequest.Builder().build() : new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    adView.setAdListener(new BannerAdListener(this, adView, adUnitId));
    adView.loadAd(adRequest);
    ((BaseAdsActivity)this.mActivity).isLoadBanner = true;
    Log.e("jane.doe", "Banner load ads");
  }
}
