/*
 * Builds a full-width exit dialog anchored to the bottom of the screen, with a native ad above the
 * buttons. The context passed in must be the host activity and a BaseAdsActivity, since it is cast
 * to that type.
 */
package com.ads.control.rate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.ads.control.R;
import com.ads.control.activity.BaseAdsActivity;
import com.ads.control.activity.ThankYouActivity;
import com.ads.control.admob.AdmobHelp;
import com.ads.control.customview.BaseDialog;
import com.ads.control.utils.SharedPreferencesUtils;

/**
 * Asks before leaving the app; leaving shows the goodbye screen and closes the activity.
 */
public class DialogExitNew extends BaseDialog {
    public DialogExitNew(Context context) {
        super(context, R.style.CustomAlertDialog);
        setContentView(R.layout.ads_dialog_exit_app);
        setCancelable(true);
        // The native ad starts loading as soon as the dialog is built, before it is shown. Its
        // margin comes from the remote value margin_native_distance.
        AdmobHelp.getInstance().loadNative((BaseAdsActivity) context, "DialogExitNew", findViewById(R.id.rlt_native), SharedPreferencesUtils.getRemoteInt("margin_native_distance"));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(android.view.Gravity.BOTTOM);
        // Dismissing before finish keeps the dialog's window from outliving the activity that owns
        // it.
        findViewById(R.id.btn_exit).setOnClickListener(v -> {
            dismiss();
            context.startActivity(new Intent(context, ThankYouActivity.class));
            ((Activity) context).finish();
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }
}
