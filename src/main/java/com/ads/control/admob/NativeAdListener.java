/*
 * Listens to AdMob native ad events for a NativeLoadTask. Clicks follow the banner rules with
 * admob_invalid_native_click as the per-unit limit, scheduling NativeRemoveTask or
 * NativeInterstitialTask, and also notify the task's AdEventClickListener. A failed load passes
 * every setting of the task to AppLovinHelp.loadNative, so the fallback native ad uses the same
 * container, margins and sizing.
 */
package com.ads.control.admob;

import android.os.Handler;
import android.util.Log;

import com.ads.control.utils.SharedPreferencesUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Random;

class NativeAdListener
  extends AdListener
{
  final NativeLoadTask nativeTask;
  
  NativeAdListener(NativeLoadTask nativeTask)
  {
    this.nativeTask = nativeTask;
  }
  
  public void onAdClicked()
  {
    super.onAdClicked();
    SharedPreferencesUtils.setInt(this.nativeTask.idAdsFinal + "_click", SharedPreferencesUtils.getInt(this.nativeTask.idAdsFinal + "_click") + 1);
    // Too many clicks on this ad unit: remove the native ad
    if (SharedPreferencesUtils.getInt(this.nativeTask.idAdsFinal + "_click") >= FirebaseRemoteConfig.getInstance().getLong("admob_invalid_native_click")) {
      // Posted with a 100 ms delay so removal runs outside the click callback.
      new Handler().postDelayed(new NativeRemoveTask(this), 100L);
    }
    // Same session counter and limit as banners, so banner and native clicks add to one total.
    int clickCount = SharedPreferencesUtils.getInt("admob_total_click_per_session", 0) + 1;
    SharedPreferencesUtils.setInt("admob_total_click_per_session", clickCount);
    // Too many clicks in this session: disable AdMob and fall back to AppLovin
    if (clickCount >= FirebaseRemoteConfig.getInstance().getLong("admob_total_click_per_session"))
    {
      SharedPreferencesUtils.setBoolean("admob_disable_session", true);
      SharedPreferencesUtils.setLong("admob_time_click", System.currentTimeMillis());
      // Delay falls between 1000 and 1999 ms.
      new Handler().postDelayed(new NativeInterstitialTask(this), 1000 + new Random().nextInt(1000));
    }
    try
    {
      this.nativeTask.help.logEvent("admob_click_per_session_" + clickCount);
    }
    catch (Exception e) {}
    // The listener is optional and is called after the counters are saved.
    if (this.nativeTask.adEventClickListener != null) {
      this.nativeTask.adEventClickListener.onClickAds();
    }
    if (!FirebaseRemoteConfig.getInstance().getBoolean("distance_inter_plus_disable"))
    {
      // Adds the remote value times 1000 to the shared TimeLoad, e.g. 3 adds 3000.
      this.nativeTask.help.TimeLoad += 1000L * FirebaseRemoteConfig.getInstance().getLong("distance_inter_plus");
    }
  }
  
  public void onAdFailedToLoad(@androidx.annotation.NonNull LoadAdError loadAdError)
  {
    // Failure is not retried with AdMob; the app-wide helper takes over the slot.
    AppLovinHelp.getInstance().loadNative(this.nativeTask.mActivity, this.nativeTask.nameActivity, this.nativeTask.rltNative, this.nativeTask.adsLoadingLayout, this.nativeTask.isMargin, this.nativeTask.adEventClickListener, this.nativeTask.help.isTop, this.nativeTask.isLarger);
    Log.e("jane.doe", "Admob Native onAdFailedToLoad");
  }
}
