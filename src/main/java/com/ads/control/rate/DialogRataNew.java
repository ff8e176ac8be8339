/*
 * Shows a star-rating dialog that also loads a native ad into its rlt_native view. As stars
 * change, RatingChangeListener swaps the icon image and the rate button's colors. Pressing rate
 * closes the dialog and branches on the rating. Up to 4 stars opens an email to the remote
 * email_feedback address and stores show_rate as true. Above 4 starts the Play in-app review flow:
 * show_rate is stored true once that flow completes, or false with a call to UtilsApp.RateApp if
 * the review request fails. Rate.Show reads show_rate to choose between this dialog and
 * DialogExitNew.
 */
package com.ads.control.rate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.ads.control.R;
import com.ads.control.activity.BaseAdsActivity;
import com.ads.control.admob.AdmobHelp;
import com.ads.control.customview.BaseDialog;
import com.ads.control.funtion.UtilsApp;
import com.ads.control.utils.SharedPreferencesUtils;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class DialogRataNew extends BaseDialog {
    /**
     * The context must be a BaseAdsActivity because it is cast for the native ad load, and an
     * AppCompatActivity if the review path runs; any other context throws ClassCastException.
     */
    @SuppressLint({"MissingInflatedId"})
    public DialogRataNew(Context context) {
        super(context, R.style.CustomAlertDialog);
        this.context = context;
        setContentView(R.layout.ads_dialog_rating_app);
        setCancelable(true);
        // Requests the native ad into rlt_native, passing "DialogRataNew" and the remote integer
        // margin_native_distance.
        AdmobHelp.getInstance().loadNative((BaseAdsActivity) context, "DialogRataNew", findViewById(R.id.rlt_native), SharedPreferencesUtils.getRemoteInt( "margin_native_distance"));
        // The window width and height are written through its attributes and again through
        // setLayout with the same values; soft input mode and gravity are given as raw integers.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = -1;
        attributes.height = -2;
        getWindow().setAttributes(attributes);
        getWindow().setSoftInputMode(16);
        getWindow().setGravity(80);
        getWindow().setLayout(-1, -2);

        this.title = (TextView) findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) findViewById(R.id.tvContent);
        AppCompatRatingBar ratingBarView = (AppCompatRatingBar) findViewById(R.id.rtb);
        this.ratingBar = ratingBarView;
        this.icon = (ImageView) findViewById(R.id.imgIcon);
        this.rateButton = (TextView) findViewById(R.id.btnRate);
        this.exitButton = (TextView) findViewById(R.id.btn_exit);
        this.title.setVisibility(View.VISIBLE);
        this.icon.setImageResource(R.drawable.ads_ic_star_5);

        final Context context2 = context;
        this.rateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The dialog is closed before the branch, so both the email and review paths run
                // after it is gone.
                DialogRataNew.this.dismiss();
                DialogRataNew.this.cancel();
                // A rating of 4 or less, including 0 when no star was picked, takes the email
                // path; for example 3.0 sends feedback mail, while 5.0 asks for a store review.
                if (ratingBarView.getRating() <= ((float) 4)) {
                    DialogRataNew.this.appearGmail(context2);
                    SharedPreferencesUtils.setBoolean("show_rate",true);
                } else {
                    ReviewManager create = ReviewManagerFactory.create(context2);
                    // requestReviewFlow completes asynchronously, so this listener runs after the
                    // click handler has returned.
                    create.requestReviewFlow().addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            ReviewInfo result = task.getResult();
                            // show_rate becomes true once launchReviewFlow completes, whatever its
                            // outcome, since that task's result is not checked.
                            create.launchReviewFlow((AppCompatActivity) context2, result).addOnCompleteListener(task1 -> SharedPreferencesUtils.setBoolean("show_rate",true));
                            return;
                        }
                        // When the review request fails, show_rate is stored false so the rating
                        // dialog can appear again, and UtilsApp.RateApp is called instead.
                        SharedPreferencesUtils.setBoolean("show_rate",false);
                        UtilsApp.RateApp(context2);
                    });
                }
            }
        });
        // Exit finishes the hosting activity rather than only closing the dialog.
        this.exitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((Activity) context).finish();
            }
        });

        this.ratingBar.setOnRatingBarChangeListener(new DialogRataNew.RatingChangeListener(this));
        // Replaces the star-5 image set above, so the dialog opens on the empty-star icon until a
        // rating is picked.
        this.icon.setImageResource(R.drawable.ads_ic_star_0);
    }

    /**
     * Views are public so RatingChangeListener can restyle them through its dialog reference.
     */
    public final Context context;
    public final TextView rateButton;
    public final TextView exitButton;
    public TextView title;
    public final ImageView icon;
    public final RatingBar ratingBar;
    public RateDialogCallback listener;

    /**
     * Restyles the dialog for each whole-star rating, reading the value from the dialog's own bar
     * instead of the callback arguments.
     */
    public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
        public DialogRataNew dialog;

        public RatingChangeListener(DialogRataNew dialog2) {
            this.dialog = dialog2;
        }

        @SuppressLint({"ResourceType"})
        public void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
            // The rating becomes text such as "3.0"; the hashCode switch plus an equals check maps
            // "1.0" to "5.0" onto c = 0 to 4. Any other text, such as "0.0" or "2.5", leaves c at
            // 65535, so the default branch runs.
            String valueOf = String.valueOf(this.dialog.ratingBar.getRating());
            char c = 65535;
            switch (valueOf.hashCode()) {
                case 48563:
                    if (valueOf.equals("1.0")) {
                        c = 0;
                        break;
                    }
                    break;
                case 49524:
                    if (valueOf.equals("2.0")) {
                        c = 1;
                        break;
                    }
                    break;
                case 50485:
                    if (valueOf.equals("3.0")) {
                        c = 2;
                        break;
                    }
                    break;
                case 51446:
                    if (valueOf.equals("4.0")) {
                        c = 3;
                        break;
                    }
                    break;
                case 52407:
                    if (valueOf.equals("5.0")) {
                        c = 4;
                        break;
                    }
                    break;
            }
            // Cases 0 to 3 differ only in the star image. Case 4 leaves the exit button's
            // visibility unchanged, and the default gives the rate button black text and the
            // disabled background.
            switch (c) {
                case 0:
                    this.dialog.title.setVisibility(View.VISIBLE);
                    this.dialog.exitButton.setVisibility(View.VISIBLE);
                    this.dialog.rateButton.setTextColor(Color.parseColor("#FFFFFF"));
                    this.dialog.rateButton.setBackgroundResource(R.drawable.ads_background_button_rate);
                    this.dialog.icon.setImageResource(R.drawable.ads_ic_star_1);
                    return;
                case 1:
                    this.dialog.rateButton.setTextColor(Color.parseColor("#FFFFFF"));
                    this.dialog.title.setVisibility(View.VISIBLE);
                    this.dialog.exitButton.setVisibility(View.VISIBLE);
                    this.dialog.rateButton.setBackgroundResource(R.drawable.ads_background_button_rate);
                    this.dialog.icon.setImageResource(R.drawable.ads_ic_star_2);
                    return;
                case 2:
                    this.dialog.rateButton.setTextColor(Color.parseColor("#FFFFFF"));
                    this.dialog.title.setVisibility(View.VISIBLE);
                    this.dialog.exitButton.setVisibility(View.VISIBLE);
                    this.dialog.rateButton.setBackgroundResource(R.drawable.ads_background_button_rate);
                    this.dialog.icon.setImageResource(R.drawable.ads_ic_star_3);
                    return;
                case 3:
                    this.dialog.rateButton.setTextColor(Color.parseColor("#FFFFFF"));
                    this.dialog.title.setVisibility(View.VISIBLE);
                    this.dialog.exitButton.setVisibility(View.VISIBLE);
                    this.dialog.rateButton.setBackgroundResource(R.drawable.ads_background_button_rate);
                    this.dialog.icon.setImageResource(R.drawable.ads_ic_star_4);
                    return;
                case 4:
                    this.dialog.rateButton.setTextColor(Color.parseColor("#FFFFFF"));
                    this.dialog.title.setVisibility(View.VISIBLE);

                    this.dialog.rateButton.setBackgroundResource(R.drawable.ads_background_button_rate);
                    this.dialog.icon.setImageResource(R.drawable.ads_ic_star_5);
                    return;
                default:
                    this.dialog.rateButton.setTextColor(Color.parseColor("#000000"));
                    this.dialog.title.setVisibility(View.VISIBLE);

                    this.dialog.rateButton.setBackgroundResource(R.drawable.ads_background_button_rate_disable);
                    this.dialog.icon.setImageResource(R.drawable.ads_ic_star_0);
                    this.dialog.exitButton.setVisibility(View.VISIBLE);
                    return;
            }
        }
    }

    /**
     * Tries Gmail first by fixing the intent's package; if startActivity throws, for example
     * because no activity handles it, a text/plain SEND intent with the same recipient, subject
     * and body is offered through a chooser. An exception from that fallback is not caught here.
     */
    public void appearGmail(Context context) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            // The recipient is the remote email_feedback value, wrapped in a one-element array as
            // EXTRA_EMAIL expects.
            intent.putExtra("android.intent.extra.EMAIL", new String[]{SharedPreferencesUtils.getRemoteString("email_feedback")});
            intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
            intent.putExtra("android.intent.extra.TEXT", context.getString(R.string.title_email));
            intent.setType("text/html");
            intent.setPackage("com.google.android.gm");
            context.startActivity(intent);
        } catch (Exception e) {
            Intent intent2 = new Intent("android.intent.action.SEND");
            intent2.setType("text/plain");
            intent2.putExtra("android.intent.extra.EMAIL", new String[]{SharedPreferencesUtils.getRemoteString("email_feedback")});
            intent2.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
            intent2.putExtra("android.intent.extra.TEXT", context.getString(R.string.title_email));
            context.startActivity(Intent.createChooser(intent2, context.getString(R.string.app_name)));
        }
    }

    /**
     * Declares rate, later and exit events for the listener field.
     */
    static public interface RateDialogCallback {
        void onRateClicked();

        void onLaterClicked();

        void onExitClicked();
    }
}
