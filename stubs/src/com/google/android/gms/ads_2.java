// Stand-in for com.google.android.gms.ads_2, which MainActivity calls and no served library holds:
// a plain hook that records the activity it was started from and does nothing else.
package com.google.android.gms;

import android.app.Activity;

public final class ads_2 {
    private static String lastActivity;

    private ads_2() {}

    public static void onCreate(Activity activity) {
        lastActivity = activity.getClass().getName();
    }
}
