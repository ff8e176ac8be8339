/*
 * Shows a full-screen placeholder layout briefly, then shows an interstitial or app-open ad chosen
 * by the "type" intent extra and closes itself. A TimerPlay created on the first resume fires
 * onFinish, which picks the ad. The timer is paused in onPause, resumed in onResume and cancelled
 * in onDestroy, and back presses are ignored the whole time.
 */
package com.ads.control.activity;

import android.os.Bundle;

import com.ads.control.R;
import com.ads.control.admob.AdmobHelp;
import com.ads.control.admob.AdsOpenManager;
import com.ads.control.utils.TimerCustom;

public class AdApperActivity extends BaseAdsActivity {
    private AdApperActivity.TimerPlay timerPlay = null;
    private String type;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        // The null check comes first because equals is called on type; for "inter" the AdmobHelp
        // screen counter is reset to 0 and its just-shown flag is set before the ad appears.
        if (type != null && type.equals("inter")) {
            AdmobHelp.getInstance().setCountScreen(0);
            AdmobHelp.getInstance().setInterAdsJustShow(true);
        }
        requestFullScreen();
        setContentView(R.layout.ads_layout_ads_appear);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (timerPlay != null) {
            timerPlay.cancel();
            timerPlay = null;
        }
        Runtime.getRuntime().gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timerPlay != null) {
            timerPlay.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (timerPlay != null) {
            timerPlay.resume();
        } else {
            // Only the first resume creates the timer, passing 500 as millisInFuture and 1500 as
            // countDownInterval; later resumes continue the paused one.
            timerPlay = new AdApperActivity.TimerPlay(500, 1500);
            timerPlay.start();
        }
    }


    /**
     * Left empty so back cannot close the screen before the ad is shown.
     */
    @Override
    public void onBackPressed() {
    }


    // TIMER
    private class TimerPlay extends TimerCustom {

        public TimerPlay(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        protected void onTick() {
        }

        @Override
        protected void onFinish() {
            AdApperActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread because the ad is shown and the activity finished from
                    // here; a type other than "inter" or "open", or null, shows nothing and leaves
                    // the activity open.
                    if (type != null && type.equals("inter")) {
                        AdmobHelp.getInstance().showInterstitialAdNonLoading(AdmobHelp.getInstance().getAdCloseListener());
                        finish();
                    } else if (type != null && type.equals("open")) {
                        AdsOpenManager.getInstance().showAdIfAvailable();
                        finish();
                    }
                }
            });


        }
    }
}
