/*
 * With a connection, Show opens DialogRataNew until show_rate is stored true, and after that opens
 * DialogExitNew only when finish is set. Offline with finish set, the activity simply closes, and
 * any exception also finishes it.
 */
package com.ads.control.rate;

import android.app.Activity;
import android.content.Context;

import com.ads.control.funtion.UtilsApp;
import com.ads.control.utils.SharedPreferencesUtils;

public class Rate {
    static  int count = 0;
    /**
     * Calls Show with finish set to true.
     */
    public static void Show(Context context, int sec){
        Show(context,sec,true);
    }

    public static void Show(Context context, int sec, boolean finish){
        try {

            if (UtilsApp.isConnectionAvailable(context)) {
                if (!SharedPreferencesUtils.getBoolean("show_rate",false)) {
                    DialogRataNew rate = new DialogRataNew(context);
                    rate.show();
                } else if (finish)  {
                    DialogExitNew exit = new DialogExitNew(context);
                    exit.show();
                }
            } else if (finish) {
                ((Activity)context).finish();
            }
        } catch (Exception e) {
            ((Activity)context).finish();
        }
    }
}
