/*
 * Shows a full-screen goodbye layout, slides its two text views in from the bottom (the second
 * with a delayed animation) and finishes itself 3000 ms after creation.
 */
package com.ads.control.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ads.control.R;

public class ThankYouActivity extends BaseAdsActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestFullScreen();
        setContentView(R.layout.ads_act_goodbye);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.enter_from_bottom);
        Animation animationDelay = AnimationUtils.loadAnimation(this, R.anim.enter_from_bottom_delay);

        findViewById(R.id.tv_thankyou_container).startAnimation(animation);
        findViewById(R.id.tv_thankyou_2).startAnimation(animationDelay);
        // The Handler is created in onCreate on the main thread, so finish runs there after 3000
        // ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

}
