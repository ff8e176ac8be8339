/*
 * Presents a purchase screen with three plans (yearly subscription, weekly subscription, one-time
 * lifetime purchase), a three-slide image slider and a legal text whose two titles open remote
 * URLs. Tapping a plan row stores its number in typeClick and moves the selection marker and
 * outlined background; the buy button then maps typeClick to a product key string and calls
 * buyPro. setupView fills the price texts from SharedPreferences values stored under each product
 * key plus "_price", and reruns on the UI thread whenever the base class calls updateIAPUIUX. The
 * remote flag enable_sub_key_week_new switches the weekly plan between two product keys and their
 * labels.
 */
package com.ads.control.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ads.control.AdsApplication;
import com.ads.control.R;
import com.ads.control.customview.LinearGradientForegroundSpan;
import com.ads.control.utils.SharedPreferencesUtils;
import com.ads.control.utils.anim.Techniques;
import com.ads.control.utils.anim.YoYo;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.rey.material.widget.ImageView;
import com.rey.material.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class InAppActivityNew extends BaseAdsActivity {
    private RelativeLayout btn_buy_1, btn_buy_2, btn_buy_3;

    private TextView txt_buy;
    private TextView txt_content;
    private TextView txt_time_1;
    private TextView txt_content_price_1;
    private TextView txt_price_1;
    private TextView txt_time_2;
    private TextView txt_content_price_2;
    private TextView txt_price_2;
    private TextView txt_time_3;
    private TextView txt_content_price_3;
    private TextView txt_price_3;


    private android.widget.ImageView view_select_1;
    private android.widget.ImageView view_select_2;
    private android.widget.ImageView view_select_3;
    private ImageView btn_close;

    private TextView try_limited_version;
    /**
     * Set from the "from_home" extra; when true the close button fades in over 3000 ms before
     * being made visible.
     */
    private boolean anim_2 = false;
    /**
     * Selected plan: 1 yearly, 2 weekly, 3 lifetime; starting at 2 means the buy button targets
     * the weekly plan before any row is tapped.
     */
    private int typeClick = 2;
    private boolean from_splash = false;

    private TextView txt_cancel_anytime;
    private Animation animClose;
    private ImageSlider image_slider;

    /**
     * Opens url in an external viewer; when resolveActivity finds no handler the launch is still
     * attempted and any exception, such as ActivityNotFoundException, is swallowed.
     * setDontShopAdsTempOutSite(true) is called only after startActivity returns, so a failed
     * launch leaves that flag unchanged.
     */
    private void openWebPage(String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
            AdsApplication.getInstance().appOpenManager.setDontShopAdsTempOutSite(true);
        } else {
            try {
                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browse);
                AdsApplication.getInstance().appOpenManager.setDontShopAdsTempOutSite(true);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Styles the first occurrence of each subString inside fulltext: bold and optional underline
     * when found, a dp size when textSize > 0 (pass -1 to skip), and clickableSpans[i] when that
     * array is non-empty, so it must then be at least as long as subString. Example: fulltext
     * "Read Terms now" with subString "Terms" gives start 5 and end 10.
     */
    public static void setCustomText(TextView textView, String fulltext, String[] subString, int textSize, boolean isUnderLine, ClickableSpan[] clickableSpans) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fulltext);
        for (int i = 0; i < subString.length; i++) {
            int start = fulltext.indexOf(subString[i]);
            int end = start + subString[i].length();

            if (start >= 0 && end <= fulltext.length()) {
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (textSize > 0 && start > -1) {
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (clickableSpans.length > 0) {
                spannableStringBuilder.setSpan(clickableSpans[i], start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (isUnderLine && start >= 0 && end <= fulltext.length()) {
                spannableStringBuilder.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableStringBuilder);
        // LinkMovementMethod is what makes the ClickableSpan regions respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Covers the whole text with one LinearGradientForegroundSpan running from firstColor to
     * secondColor, plus an underline when isUnderline is true.
     */
    public static void setGradient(TextView textView, int firstColor, int secondColor, String text, boolean isUnderline) {
        SpannableString spannableString = new SpannableString(text);
        LinearGradientForegroundSpan span = new LinearGradientForegroundSpan(text, firstColor, secondColor);
        spannableString.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isUnderline) {
            spannableString.setSpan(new UnderlineSpan(), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }

    /**
     * Pro users are sent to the main activity instead of returning to whatever opened this screen;
     * everyone else gets the default back behavior.
     */
    @Override
    public void onBackPressed() {
        if (SharedPreferencesUtils.isPro()) {
            AdsApplication.getInstance().startMainActivity();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated views pick it up.
        setTheme(R.style.AppThemeDarkAds);
        requestFullScreen();
        from_splash = getIntent().getBooleanExtra("from_splash", false);
        setContentView(R.layout.ads_activity_in_app_purcharse);

        btn_close = findViewById(R.id.img_close);
        txt_buy = findViewById(R.id.txt_buy);
        image_slider = findViewById(R.id.image_slider);
        try_limited_version = findViewById(R.id.try_limited_version);
        txt_content = findViewById(R.id.txt_content);
        view_select_1 = findViewById(R.id.view_select_1);
        view_select_2 = findViewById(R.id.view_select_2);
        view_select_3 = findViewById(R.id.view_select_3);
        btn_buy_1 = findViewById(R.id.btn_buy_1);
        btn_buy_2 = findViewById(R.id.btn_buy_2);
        btn_buy_3 = findViewById(R.id.btn_buy_3);
        txt_cancel_anytime = findViewById(R.id.txt_cancel_anytime);

        txt_time_1 = findViewById(R.id.txt_time_1);
        txt_price_1 = findViewById(R.id.txt_price_1);
        txt_content_price_1 = findViewById(R.id.txt_content_price_1);

        txt_time_2 = findViewById(R.id.txt_time_2);
        txt_price_2 = findViewById(R.id.txt_price_2);
        txt_content_price_2 = findViewById(R.id.txt_content_price_2);

        txt_time_3 = findViewById(R.id.txt_time_3);
        txt_price_3 = findViewById(R.id.txt_price_3);
        txt_content_price_3 = findViewById(R.id.txt_content_price_3);

        anim_2 = getIntent().getBooleanExtra("from_home", false);
        // When opened from home, the close button is made visible only once the 3000 ms fade-in
        // ends; otherwise it is shown at once.
        if (anim_2) {
            animClose = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in);
            animClose.setDuration(3000);
            btn_close.startAnimation(animClose);
            animClose.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {

                }

                @Override
                public void onAnimationRepeat(Animation arg0) {

                }

                @Override
                public void onAnimationEnd(Animation arg0) {

                    btn_close.setVisibility(View.VISIBLE);
                }
            });
        } else {
            btn_close.setVisibility(View.VISIBLE);
        }

        // Same branching as onBackPressed: pro users go to the main activity, others just close
        // this screen.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtils.isPro()) {
                    AdsApplication.getInstance().startMainActivity();
                } else {
                    finish();
                }
            }
        });

        txt_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the selected plan to a product key; the second buyPro argument is true for
                // the two subscription keys and false for the lifetime key. For plan 2 the remote
                // flag picks between the new and the old weekly key, matching the price that
                // setupView shows.
                if (typeClick == 1) {
                    buyPro(getString(R.string.sub_key_year_new), true);
                } else if (typeClick == 2) {
                    if (SharedPreferencesUtils.getRemoteBoolean("enable_sub_key_week_new")) {
                        buyPro(getString(R.string.sub_key_week_new), true);
                    } else {
                        buyPro(getString(R.string.sub_key_week), true);
                    }
                } else if (typeClick == 3) {
                    buyPro(getString(R.string.pro_key_new), false);
                }
            }
        });


        // Posted 200 ms later because the button's width and height are 0 until it is laid out,
        // and they set the shake pivot at its centre; repeat(-1) with INFINITE keeps it shaking.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.Shake)
                        .duration(2000)
                        .repeat(-1)
                        .pivot(txt_buy.getWidth() / 2, txt_buy.getHeight() / 2)
                        .repeatMode(ValueAnimator.INFINITE).playOn(txt_buy);
            }
        }, 200);


        // Each row handler follows the same pattern: hide all three markers then show its own,
        // reset all backgrounds then outline its own, so after any tap exactly one row looks
        // selected; it also updates the renewal note and the buy label.
        btn_buy_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeClick = 1;
                view_select_1.setVisibility(View.GONE);
                view_select_2.setVisibility(View.GONE);
                view_select_3.setVisibility(View.GONE);
                view_select_1.setVisibility(View.VISIBLE);
                btn_buy_1.setBackgroundResource(R.drawable.ads_iap_bg_conner_8);
                btn_buy_2.setBackgroundResource(R.drawable.ads_iap_bg_conner_8);
                btn_buy_3.setBackgroundResource(R.drawable.ads_iap_bg_conner_8);
                btn_buy_1.setBackgroundResource(R.drawable.ads_iap_bg_conner_line_8);
                txt_cancel_anytime.setText(R.string.auto_renew_cancel_anytime);
                txt_buy.setText(R.string.Continue);
            }
        });

        btn_buy_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeClick = 2;
                view_select_1.setVisibility(View.GONE);
                view_select_2.setVisibility(View.GONE);
                view_select_3.setVisibility(View.GONE);
                view_select_2.setVisibility(View.VISIBLE);

                btn_buy_1.setBackgroundResource(R.drawable.ads_iap_bg_conner_8);
                btn_buy_2.setBackgroundResource(R.drawable.ads_iap_bg_conner_8);
                btn_buy_3.setBackgroundResource(R.drawable.ads_iap_bg_conner_8);
                btn_buy_2.setBackgroundResource(R.drawable.ads_iap_bg_conner_line_8);
                txt_cancel_anytime.setText(R.string.auto_renew_cancel_anytime);
                // With the new weekly key enabled the button advertises the free trial, matching
                // the trial text set on txt_price_2.
                if (SharedPreferencesUtils.getRemoteBoolean("enable_sub_key_week_new")) {
                    txt_buy.setText(R.string.start_free_trial_new);
                } else {
                    txt_buy.setText(R.string.Continue);
                }

            }
        });

        btn_buy_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeClick = 3;
                view_select_1.setVisibility(View.GONE);
                view_select_2.setVisibility(View.GONE);
                view_select_3.setVisibility(View.GONE);
                view_select_3.setVisibility(View.VISIBLE);

                btn_buy_1.setBackgroundResource(R.drawable.ads_iap_bg_conner_8);
                btn_buy_2.setBackgroundResource(R.drawable.ads_iap_bg_conner_8);
                btn_buy_3.setBackgroundResource(R.drawable.ads_iap_bg_conner_8);
                btn_buy_3.setBackgroundResource(R.drawable.ads_iap_bg_conner_line_8);
                // The lifetime plan is a one-time payment, so the note replaces the auto-renew
                // text.
                txt_cancel_anytime.setText(R.string.once_time_payment);
                txt_buy.setText(R.string.Continue);
            }
        });


        // Three drawable slides, each scaled with CENTER_INSIDE.
        List<SlideModel> slideModels = new ArrayList<>();
        slideModels.add(new SlideModel(R.drawable.ic_pro_slide_1, ScaleTypes.CENTER_INSIDE));
        slideModels.add(new SlideModel(R.drawable.ic_pro_slide_2, ScaleTypes.CENTER_INSIDE));
        slideModels.add(new SlideModel(R.drawable.ic_pro_slide_3, ScaleTypes.CENTER_INSIDE));
        image_slider.setImageList(slideModels, ScaleTypes.FIT);

        checkIAPProversion();
        setupView();
    }

    /**
     * Rebuilds every price and legal text; it can run more than once, since updateIAPUIUX calls it
     * again, so each call sets texts rather than appending to them. Prices come from
     * SharedPreferences under the product key plus "_price", falling back to "0$" when nothing has
     * been stored.
     */
    public void setupView() {
        setGradient(try_limited_version, getColor(R.color.FAABE4), getColor(R.color._72A5FA), getString(R.string.or_try_limited_version), true);

        // The two privacy titles are inserted into the content template here and then searched for
        // by setCustomText, so they must appear verbatim in the formatted text to become links.
        String content = String.format(getString(R.string.content_iap), getString(R.string.privacy_title_2), getString(R.string.privacy_title_4));

        if (SharedPreferencesUtils.getRemoteBoolean("enable_sub_key_week_new")) {
            txt_buy.setText(R.string.start_free_trial_new);
        } else {
            txt_buy.setText(R.string.Continue);
        }

        txt_content_price_1.setText("(" + getString(R.string.auto_renewal) + ")");
        if (SharedPreferencesUtils.getRemoteBoolean("enable_sub_key_week_new")) {
            // With the new weekly key the subtitle shows the price charged after the trial, read
            // from that key's stored price.
            txt_content_price_2.setText(String.format(getString(R.string.then_s_week), SharedPreferencesUtils.getString(getString(R.string.sub_key_week_new) + "_price", "0$")));
        } else {
            txt_content_price_2.setText("(" + getString(R.string.auto_renewal) + ")");
        }


        txt_content_price_3.setText("(" + getString(R.string.once_time_payment) + ")");

        setGradient(txt_price_1, getColor(R.color.FAABE4), getColor(R.color._72A5FA), String.format(getString(R.string.only_s_year), SharedPreferencesUtils.getString(getString(R.string.sub_key_year_new) + "_price", "0$")), false);

        // The weekly price line either advertises the three-day trial or shows the old weekly
        // key's price, mirroring which key the buy button purchases.
        if (SharedPreferencesUtils.getRemoteBoolean("enable_sub_key_week_new")) {
            setGradient(txt_price_2, getColor(R.color.FAABE4), getColor(R.color._72A5FA), getString(R.string.three_days_trial), false);
        } else {
            setGradient(txt_price_2, getColor(R.color.FAABE4), getColor(R.color._72A5FA), String.format(getString(R.string.only_s_week), SharedPreferencesUtils.getString(getString(R.string.sub_key_week) + "_price", "0$")), false);
        }

        setGradient(txt_price_3, getColor(R.color.FAABE4), getColor(R.color._72A5FA), String.format(getString(R.string.only_s_lifetime), SharedPreferencesUtils.getString(getString(R.string.pro_key_new) + "_price", "0$")), false);

        // Both spans draw white and underlined and open a URL read from the remote keys
        // privacy_term and privacy_link respectively; their order matches the subString array
        // passed to setCustomText.
        ClickableSpan clickableSpanOne = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebPage(SharedPreferencesUtils.getRemoteString("privacy_term"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.WHITE);
                ds.setUnderlineText(true);
            }
        };
        ClickableSpan clickableSpanTwo = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebPage(SharedPreferencesUtils.getRemoteString("privacy_link"));

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.WHITE);
                ds.setUnderlineText(true);
            }
        };
        // Passing -1 as textSize leaves the font size unchanged.
        setCustomText(txt_content, content, new String[]{getString(R.string.privacy_title_2), getString(R.string.privacy_title_4)}, -1, true, new ClickableSpan[]{clickableSpanOne, clickableSpanTwo});
    }

    /**
     * Called by the base class; setupView is posted to the UI thread because it touches views, and
     * any exception it throws is discarded.
     */
    @Override
    public void updateIAPUIUX() {
        super.updateIAPUIUX();
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        setupView();

                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception exception) {
        }

    }
}
