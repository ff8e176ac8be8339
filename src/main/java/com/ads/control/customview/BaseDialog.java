/*
 * Hides the host activity's ads while the dialog is shown and shows them again on dismiss or
 * cancel. The BaseAdsActivity is taken from the context directly or found by unwrapping
 * ContextWrappers. Failures while finding or casting it are caught, so the dialog's own show and
 * close still happen.
 */
package com.ads.control.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.ads.control.activity.BaseAdsActivity;

public class BaseDialog extends Dialog {
    private Context mContext;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public BaseDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Follows base contexts until it reaches an Activity or a context that is not a wrapper. The
     * final cast throws if no Activity is found, and the callers catch that.
     */
    private static Activity unwrap(Context context)
    {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper)context).getBaseContext();
        }

        return (Activity)context;
    }

    @Override
    public void cancel() {
        // Android's Dialog.cancel also calls dismiss, so showAds can run from both overrides.
        super.cancel();
        try {
            if (mContext instanceof BaseAdsActivity) {
                ((BaseAdsActivity) mContext).showAds();
            } else {
                ((BaseAdsActivity) unwrap(mContext)).showAds();
            }
        }catch (Exception e){

        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        try {
            if (mContext instanceof BaseAdsActivity) {
                ((BaseAdsActivity) mContext).showAds();
            } else {
                ((BaseAdsActivity) unwrap(mContext)).showAds();
            }
        }catch (Exception e){

        }
    }

    @Override
    public void show() {
        super.show();
        try {
            if (mContext instanceof BaseAdsActivity) {
                ((BaseAdsActivity) mContext).hideAds();
            } else {
                ((BaseAdsActivity) unwrap(mContext)).hideAds();
            }
        }catch (Exception e){

        }
    }

}
