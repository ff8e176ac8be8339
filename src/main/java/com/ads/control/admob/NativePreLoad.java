/*
 * Loads one AdMob native ad ahead of time so a screen can show it later through getNativeAd.
 * loadAds is skipped while admob_disable_session is set; a loaded ad is stored about 10 ms later,
 * or destroyed if the activity is gone by then. A failure only logs, so getNativeAd returns null
 * or whatever ad was held before. Clicks are forwarded to the NativePreLoadEvent held when the
 * click happens.
 */
package com.ads.control.admob;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.ads.control.utils.SharedPreferencesUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class NativePreLoad
{
  /**
   * Null until a preload succeeds or setNativeAd is called.
   */
  private NativeAd nativeAdLoad = null;
  private NativePreLoadEvent nativePreLoadEvent;
  
  public NativeAd getNativeAd()
  {
    return this.nativeAdLoad;
  }
  
  public NativePreLoadEvent getNativePreLoadEvent()
  {
    return this.nativePreLoadEvent;
  }
  
  public void loadAds(Activity activity)
  {
    if (SharedPreferencesUtils.getBoolean("admob_disable_session")) {
      return;
    }
    String adUnitId = FirebaseRemoteConfig.getInstance().getString("admob_native");
    AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId).forNativeAd(new NativeAd.OnNativeAdLoadedListener()
    {
      public void onNativeAdLoaded(NativeAd nativeAd)
      {
        Log.e("jane.doe", "Admob NativePreLoad onNativeAdLoaded");
        new Handler().postDelayed(new Runnable()
        {
          public void run()
          {
            // An ad that finishes loading after the activity was destroyed is released instead of
            // kept.
            if (activity.isDestroyed())
            {
              nativeAd.destroy();
              return;
            }
            nativeAdLoad = nativeAd;
          }
        }, 10L);
      }
    });
    VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
    // Video starts muted, media uses a landscape aspect ratio, and the AdChoices icon sits
    // top-right.
    builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE).setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build());
    builder.withAdListener(new AdListener()
    {
      public void onAdClicked()
      {
        super.onAdClicked();
        // The field is read at click time, so a listener set after loadAds still receives clicks.
        if (nativePreLoadEvent != null) {
          nativePreLoadEvent.onAdClicked();
        }
        Log.e("jane.doe", "Admob NativePreLoad onAdClicked");
      }
      
      public void onAdFailedToLoad(@androidx.annotation.NonNull LoadAdError loadAdError)
      {
        Log.e("jane.doe", "Admob NativePreLoad onAdFailedToLoad");
      }
    }).build().loadAd(new AdRequest.Builder().build());
    Log.e("jane.doe", "Admob NativePreLoad Loading");
  }
  
  public void setNativeAd(NativeAd nativeAd)
  {
    this.nativeAdLoad = nativeAd;
  }
  
  public void setNativePreLoadEvent(NativePreLoadEvent nativePreLoadEvent)
  {
    this.nativePreLoadEvent = nativePreLoadEvent;
  }
  
  /**
   * Callback for clicks on the preloaded native ad.
   */
  public static abstract interface NativePreLoadEvent
  {
    public abstract void onAdClicked();
  }
}
