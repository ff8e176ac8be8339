/*
 * Reacts to AdMob banner events for one load started by BannerLoadTask. Clicks update a per-unit
 * counter and a session counter in SharedPreferencesUtils against limits from Firebase Remote
 * Config, and crossing either limit schedules BannerRemoveTask or BannerInterstitialTask on a
 * Handler. A failed load schedules BannerFailedTask to switch to AppLovinHelp. A successful load
 * puts the AdView into the task's container, unless the session was disabled meanwhile.
 */
package com.ads.control.admob;

import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;

import com.ads.control.utils.SharedPreferencesUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Random;

class BannerAdListener
  extends AdListener
{
  /**
   * Task that created this listener; it supplies the container, the activity and the AdmobHelp.
   */
  final BannerLoadTask bannerTask;
  final AdView adView;
  /**
   * Ad unit id actually loaded; it prefixes the per-unit click counter key.
   */
  final String finalIdAds;
  
  BannerAdListener(BannerLoadTask bannerTask, AdView adView, String finalIdAds)
  {
    this.bannerTask = bannerTask;
    this.adView = adView;
    this.finalIdAds = finalIdAds;
  }
  
  public void onAdClicked()
  {
    super.onAdClicked();
    // The per-unit counter was reset to 0 by BannerLoadTask when this load started, so it counts
    // clicks since then.
    SharedPreferencesUtils.setInt(this.finalIdAds + "_click", SharedPreferencesUtils.getInt(this.finalIdAds + "_click") + 1);
    // Too many clicks on this ad unit: remove the banner
    if (SharedPreferencesUtils.getInt(this.finalIdAds + "_click") >= FirebaseRemoteConfig.getInstance().getLong("admob_invalid_banner_click")) {
      // Removal is posted rather than run inline so it happens after the click callback returns.
      new Handler().postDelayed(new BannerRemoveTask(this), 10L);
    }
    // E.g. a stored count of 2 becomes 3; with a limit of 3 this click disables AdMob for the
    // session.
    int clickCount = SharedPreferencesUtils.getInt("admob_total_click_per_session", 0) + 1;
    SharedPreferencesUtils.setInt("admob_total_click_per_session", clickCount);
    // Too many clicks in this session: disable AdMob and fall back to AppLovin
    if (clickCount >= FirebaseRemoteConfig.getInstance().getLong("admob_total_click_per_session"))
    {
      SharedPreferencesUtils.setBoolean("admob_disable_session", true);
      // The time of the click that disabled the session is stored alongside the flag.
      SharedPreferencesUtils.setLong("admob_time_click", System.currentTimeMillis());
      // Delay is 1000 to 1999 ms, since nextInt(1000) yields 0 to 999.
      new Handler().postDelayed(new BannerInterstitialTask(this), 1000 + new Random().nextInt(1000));
    }
    try
    {
      // Event name carries the running count, e.g. admob_click_per_session_3; a logging failure
      // must not break the click handling.
      this.bannerTask.help.logEvent("admob_click_per_session_" + clickCount);
    }
    catch (Exception e) {}
    if (!FirebaseRemoteConfig.getInstance().getBoolean("distance_inter_plus_disable"))
    {
      // Remote value is scaled by 1000, so a value of 5 adds 5000 to TimeLoad.
      this.bannerTask.help.TimeLoad += 1000L * FirebaseRemoteConfig.getInstance().getLong("distance_inter_plus");
    }
  }
  
  public void onAdFailedToLoad(@androidx.annotation.NonNull LoadAdError loadAdError)
  {
    super.onAdFailedToLoad(loadAdError);
    Log.e("jane.doe", "Banner onAdFailedToLoad");
    // No AdMob retry: after a 300 to 499 ms delay the task hands the slot to AppLovinHelp.
    new Handler().postDelayed(new BannerFailedTask(this), 300 + new Random().nextInt(200));
  }
  
  public void onAdLoaded()
  {
    super.onAdLoaded();
    // A banner that arrives after the session was disabled is discarded and destroyed instead of
    // shown.
    if (SharedPreferencesUtils.admobDisableSession()) {
      try
      {
        if (this.bannerTask.mActivity != null)
        {
          this.bannerTask.rlt_native.removeAllViews();
          this.adView.destroy();
        }
      }
      catch (Exception e) {}
      return;
    }
    Log.e("jane.doe", "Banner onAdLoaded");
    try
    {
      if (this.bannerTask.mActivity != null)
      {
        this.bannerTask.rlt_native.removeAllViews();
        // -2 is WRAP_CONTENT and rule 13 is CENTER_IN_PARENT, so the banner sits centred in the
        // container.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(13);
        this.bannerTask.rlt_native.addView(this.adView, layoutParams);
        return;
      }
    }
    catch (Exception e) {}
  }
}
