// Stand-in for the Google Mobile Ads SDK (not served here): a plain ad network that fills every request.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** What every ad of this stand-in shares: loads answer on the main thread, views are a plain label. */
public final class PlainAd {
    private PlainAd() {}

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static TextView label(Context context, String text) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.BLACK);
        v.setBackgroundColor(Color.parseColor("#FFE082"));
        return v;
    }

    /**
     * Runs a full-screen ad: shown, impression, reward (beforeDismiss), then dismissed. As a real
     * ad reports from its own screen, the callbacks come on the main thread after show() returns.
     */
    public static void showFullScreen(Activity activity, FullScreenContentCallback callback, Runnable beforeDismiss) {
        post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (beforeDismiss != null) beforeDismiss.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
