/*
 * Gives the app's screens shared theming, full-screen handling, ad visibility, in-app billing and
 * a few prompts. onCreate picks a dark or light theme and bar colors before the framework call.
 * Then, for classes whose name does not contain "Splash", it installs a crash handler, applies the
 * saved locale, locks portrait, schedules the first purchase prompt and hides the navigation bar.
 * Billing runs through one IapConnector created by checkIAPProversion: purchase and restore
 * callbacks reach processPurchased, which sets the pro flag in SharedPreferencesUtils, and price
 * callbacks reach priceUpdate, which caches prices and then calls the updateIAPUIUX hook. That pro
 * flag is read back by bar hiding, onResume, the purchase launchers and the dialog checks, so most
 * ad and upsell behavior stops once it is set. Native ads and the banner held in fields are
 * released in onDestroy.
 */
package com.ads.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ads.control.R;
import com.ads.control.admob.AdEventClickListener;
import com.ads.control.admob.AdmobHelp;
import com.ads.control.admob.AdsOpenManager;
import com.ads.control.admob.nativeads.AdmobRecycleView;
import com.ads.control.customview.CustomTextView;
import com.ads.control.iap.DataWrappers;
import com.ads.control.iap.IapConnector;
import com.ads.control.iap.PurchaseServiceListener;
import com.ads.control.iap.SubscriptionServiceListener;
import com.ads.control.utils.LocaleHelper;
import com.ads.control.utils.SharedPreferencesUtils;
import com.ads.control.utils.Utils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.rey.material.drawable.RippleDrawable;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Abstract superclass that declares no abstract methods, so subclasses override only what they
 * need, such as updateIAPUIUX or the isHideNavigationBar and isNightMode fields.
 */
public abstract class BaseAdsActivity extends AppCompatActivity {
    /**
     * hideAds and showAds look the container up by id on every call instead of reading this field.
     */
    public RelativeLayout rlt_native;
    public boolean isTop;
    public AdEventClickListener adEventClickListener;
    /**
     * Gate for hideNavigationBar: while false that method returns at once. requestFullScreen sets
     * it true, and a subclass can set it before onCreate so the first call from onCreate already
     * hides the bar.
     */
    protected boolean isHideNavigationBar = false;
    /**
     * AdMob native ad held by this screen; onDestroy and destroyAdNative both call destroy on it,
     * and destroyAdNative also clears the field.
     */
    public NativeAd nativeAd;
    public boolean isLoadBanner = false;
    public boolean isLoadNative = false;
    public boolean isLoadNativeEd = false;
    public boolean isLoadBannerEd = false;
    /**
     * Read in onCreate before super.onCreate, so a subclass must set it in a field initializer or
     * constructor for it to take effect; it is ORed with the saved night-mode preference, so it
     * can force the dark theme on but never off.
     */
    public boolean isNightMode = false;

    //APPLOVIN
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * AppLovin native ad released through nativeAdLoader; destroyAdNative releases it only when
     * the loader is also set, while onDestroy calls the loader inside a try that swallows any
     * exception.
     */
    public MaxAd loadedNativeAd;
    /**
     * AppLovin banner view, destroyed in onDestroy when set.
     */
    public MaxAdView adView;

    /**
     * Created once by checkIAPProversion; buyPro does nothing while it is null, and once set,
     * later checkIAPProversion calls skip setup and only refresh the UI hook.
     */
    public IapConnector billingConnector;

    public String finalNameActivity;

    //time the pro screen was last opened by buyProDuringTest
    private long timeProStart;

    public int isMargin;

    /**
     * Sets FLAG_NOT_TOUCHABLE so the whole window ignores touches until enableTouch clears the
     * flag; showDimForReopenApp and removeDimForReopenApp use this pair around the cover layer.
     */
    public void disableTouch() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        );
    }

    public void enableTouch() {
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        );
    }

    /**
     * Returns the width in pixels that Display.getSize reports for this window manager's default
     * display.
     */
    public int getWidthScreen() {
        int width;
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        return width;
    }

    /**
     * From VANILLA_ICE_CREAM up, pads the content root by the system bar insets every time insets
     * are dispatched, so views are not drawn under the status and navigation bars. The listener
     * returns the insets unchanged so child views still receive them. Each setContentView override
     * calls this after the content is set.
     */
    protected void setEdgeScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            });
        }
    }

    /**
     * Waits 50 ms on the calling thread's looper, then uses the activity that AdsOpenManager
     * currently tracks, not necessarily this one. If the remote flag "<SimpleName>_show_iap_first"
     * for that activity is true and the preference "show_iap_first" is still false, the purchase
     * screen opens and the preference is set. After that, no activity sharing those preferences
     * repeats the prompt.
     */
    public void showInAppBegin() {
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AdsOpenManager.getInstance() == null) {
                    return;
                }
                if (AdsOpenManager.getInstance().getCurrentActivity() == null) {
                    return;
                }
                // getClass().toString() yields text such as "class com.example.MainActivity";
                // cutting after the last dot leaves "MainActivity", which becomes the prefix of
                // the remote config key.
                String activityName = AdsOpenManager.getInstance().getCurrentActivity().getClass().toString();
                if (activityName.contains(".")) {
                    int index = activityName.lastIndexOf(".");
                    if (index > 0) {
                        activityName = activityName.substring(index + 1, activityName.length());
                    }
                }
                Log.e("BaseAdsLog","showInAppBegin :"+activityName);
                if (FirebaseRemoteConfig.getInstance().getBoolean(activityName+"_show_iap_first") && !SharedPreferencesUtils.getBoolean("show_iap_first")) {
                    buyProIAP(false);
                    // The preference is written even when buyProIAP returned early because IAP is
                    // disabled or the user is pro, so the one-time check is used up either way.
                    SharedPreferencesUtils.setBoolean("show_iap_first",true);
                }
            }
        }, 50);
    }

    /**
     * Hides ads in three places: the rlt_native container, a view whose resource name is
     * "admobRecycleView", and every view whose resource name is listed in
     * SharedPreferencesUtils.getIDRcvs(). View changes are posted with runOnUiThread. Each block
     * swallows its own exceptions, so a failure in one does not stop the others.
     */
    public void hideAds() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout rlt_native = BaseAdsActivity.this.findViewById(R.id.rlt_native);
                    if (rlt_native != null) {
                        // INVISIBLE rather than GONE, so the container keeps its space in the
                        // layout and the rest of the screen does not shift.
                        rlt_native.setVisibility(View.INVISIBLE);
                    }
                }
            });
        } catch (Exception e) {
        }

        try {
            // The id is resolved by name at runtime so screens without such a view still work;
            // getIdentifier returns 0 for a missing name, which skips the block.
            int id_rcv = getResources().getIdentifier("admobRecycleView", "id", getPackageName());
            if (id_rcv > 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AdmobRecycleView admobRecycleView = BaseAdsActivity.this.findViewById(id_rcv);
                            if (admobRecycleView != null) {
                                admobRecycleView.hideAds();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        } catch (Exception e) {
        }


        try {
            // These lookups run on the calling thread. Only views that isShown reports as visible
            // along their whole ancestor chain get a posted hide, and an empty set does nothing.
            Set<String> idRcs = SharedPreferencesUtils.getIDRcvs();
            if (idRcs.size() > 0) {
                for (String nameId : idRcs) {
                    int id_rcv_full = getResources().getIdentifier(nameId, "id", getPackageName());
                    if (id_rcv_full > 0) {
                        AdmobRecycleView admobRecycleView = findViewById(id_rcv_full);
                        if (admobRecycleView != null) {
                            if (admobRecycleView.isShown()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (admobRecycleView != null) {
                                            admobRecycleView.hideAds();
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Mirror of hideAds: the same three targets are made visible or told to showAds, with the same
     * name lookups and the same isShown filter for ids taken from preferences.
     */
    public void showAds() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout rlt_native = BaseAdsActivity.this.findViewById(R.id.rlt_native);
                    if (rlt_native != null) {
                        rlt_native.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
        }

        try {
            int id_rcv = getResources().getIdentifier("admobRecycleView", "id", getPackageName());
            if (id_rcv > 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AdmobRecycleView admobRecycleView = BaseAdsActivity.this.findViewById(id_rcv);
                            if (admobRecycleView != null) {
                                admobRecycleView.showAds();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        } catch (Exception e) {
        }

        try {
            Set<String> idRcs = SharedPreferencesUtils.getIDRcvs();
            if (idRcs.size() > 0) {
                for (String nameId : idRcs) {
                    int id_rcv_full = getResources().getIdentifier(nameId, "id", getPackageName());
                    if (id_rcv_full > 0) {
                        AdmobRecycleView admobRecycleView = findViewById(id_rcv_full);
                        if (admobRecycleView != null) {
                            if (admobRecycleView.isShown()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (admobRecycleView != null) {
                                            admobRecycleView.showAds();
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The theme and bar colors are chosen before super.onCreate because setTheme has to run before
     * any views are created from the theme.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final int currentapiver = Build.VERSION.SDK_INT;
        final View decorView = getWindow().getDecorView();
        // Dark theme when either the saved preference or the isNightMode field is true, with both
        // bars painted black; on SDK level 35 the bar colors are left alone and edge-to-edge is
        // enabled further down instead.
        if (SharedPreferencesUtils.isNightMode() || isNightMode) {
            setTheme(R.style.AppThemeDarkAds);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            if (currentapiver >= Build.VERSION_CODES.R) {
                getWindow().getInsetsController().setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
                if (currentapiver != 35){
                    getWindow().setNavigationBarColor(Color.parseColor("#000000"));
                }
            } else {
                // Below API R, setSystemUiVisibility replaces the whole visibility flag set with
                // the value passed in each call.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                getWindow().setNavigationBarColor(Color.parseColor("#000000"));
            }
            if (currentapiver >= Build.VERSION_CODES.R) {
                getWindow().getInsetsController().setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                if (currentapiver != 35){
                    getWindow().setStatusBarColor(Color.parseColor("#000000"));
                }
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(Color.parseColor("#000000"));
            }
        }
        else {
            // Light theme with white status and navigation bars; the light-bar appearance makes
            // the system draw dark icons on them so the icons stay readable.
            setTheme(R.style.AppThemeAds);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (currentapiver >= Build.VERSION_CODES.R) {
                getWindow().getInsetsController().setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                if (currentapiver != 35){
                    getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
                }
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            }

            if (currentapiver >= Build.VERSION_CODES.R) {
                getWindow().getInsetsController().setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
                if (currentapiver != 35){
                    getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
                }
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
            }
        }

        // Screens whose class name contains "Splash" skip everything below except the framework
        // call. For them the crash handler, locale, orientation lock, first purchase prompt, bar
        // hiding and first-open event all wait for the next screen.
        if (!getClass().toString().contains("Splash")) {
            if (!FirebaseRemoteConfig.getInstance().getBoolean("disable_avoid_crash")) {
                // Replaces the process-wide default uncaught-exception handler each time a
                // non-splash screen is created, unless the remote flag disable_avoid_crash is
                // true.
                Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
            }

            // The saved language code, or "" when none is saved, is applied before super.onCreate
            // so the activity's resources are loaded after the change.
            LocaleHelper.setLocale(this, SharedPreferencesUtils.getString("code_lang_display_support", ""));

            super.onCreate(savedInstanceState);
            // Only SDK level 35 enables edge-to-edge here, matching the earlier branches that skip
            // setting bar colors on that level.
            if (currentapiver == 35) {
                EdgeToEdge.enable(this);
            }
            // Portrait is locked on every API level except Android O (API 26).
            if (currentapiver != Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            showInAppBegin();
            hideNavigationBar();
            AdmobHelp.getInstance().logEventFirsOpen(this);
        } else {
            super.onCreate(savedInstanceState);
        }

    }

    /**
     * Lets content draw behind a transparent status bar. The translucent flag is cleared, and the
     * window is told to draw bar backgrounds so setStatusBarColor takes effect. LAYOUT_FULLSCREEN
     * with LAYOUT_STABLE places the content under the bar without jumping when the bars change.
     */
    public void hideStatusBar() {
        //Remove transparent
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //Lay out content behind the status bar
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getInsetsController().setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            if (Build.VERSION.SDK_INT != 35){
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hideNavigationBar();
    }

    /**
     * Returns without change when the remote flag disable_full_screen_app is true, when the user
     * is pro, or when isHideNavigationBar is false. From API R it hides the navigation bars
     * through the insets controller and lets a swipe show them for a moment. Below R it clears the
     * translucent status flag and sets layout and hide-navigation flags on the decor view.
     */
    public void hideNavigationBar() {
        if (FirebaseRemoteConfig.getInstance().getBoolean("disable_full_screen_app") || SharedPreferencesUtils.isPro() || !isHideNavigationBar) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            final Window window = getWindow();
            final WindowManager.LayoutParams winParams = window.getAttributes();
            // Only the translucent-status bit is cleared; the other window flags in the attributes
            // are written back as they were.
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                getWindow().getInsetsController().setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                if (Build.VERSION.SDK_INT != 35){
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                }

            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Each setContentView variant calls setEdgeScreen after the content is set, so any layout a
     * subclass installs gets the inset padding.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        setEdgeScreen();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setEdgeScreen();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setEdgeScreen();
    }

    /**
     * Opens the gate that hideNavigationBar and onWindowFocusChanged check, then hides both bars
     * at once; later focus changes keep the navigation bar hidden.
     */
    public void requestFullScreen() {
        isHideNavigationBar = true;
        hideStatusBar();
        hideNavigationBar();
    }


    /**
     * Non-splash screens report resume and start events to AdmobHelp every time they come to the
     * front. They also hide ads again when the pro flag is set, so a flag written while another
     * screen was in front takes effect here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!getClass().toString().contains("Splash")) {
            AdmobHelp.getInstance().onResumeCheck(this);
            AdmobHelp.getInstance().logEventStart(this);
            if (SharedPreferencesUtils.isPro()) {
                hideAds();
            }
        }
    }




    /**
     * Releases the ad objects held in fields after the framework teardown; each release is wrapped
     * in its own try so one failing SDK call does not stop the others or crash the destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            try {
                nativeAd.destroy();
            } catch (Exception e) {
            }
        }

        if (loadedNativeAd != null) {
            try {
                nativeAdLoader.destroy(loadedNativeAd);
            } catch (Exception e) {
            }
        }

        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception e) {
        }
    }

    /** Destroys the native ad this screen shows, AdMob's and AppLovin's, before another is loaded. */
    public void destroyAdNative() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        // AppLovin ads are released through the loader that produced them, so both fields must be
        // present. Both ad fields are nulled so a second call or a later onDestroy does not
        // destroy the same ad twice.
        if (loadedNativeAd != null && nativeAdLoader != null) {
            nativeAdLoader.destroy(loadedNativeAd);
            loadedNativeAd = null;
        }
    }

    /**
     * Opens the purchase screen unless the remote enable_iap flag is off or the user is already
     * pro; the argument goes into the "from_home" extra for that screen to read.
     */
    public void buyProIAP(boolean isFistSession) {
        if (!SharedPreferencesUtils.getRemoteBoolean("enable_iap") || SharedPreferencesUtils.isPro()) {
            return;
        }
        Intent it = new Intent(BaseAdsActivity.this, InAppActivityNew.class);
        it.putExtra("from_home", isFistSession);
        startActivity(it);
    }

    /**
     * Same gate as buyProIAP, but the flag goes into the "from_splash" extra and the screen slides
     * in from the bottom; overridePendingTransition has to follow startActivity to apply to that
     * transition.
     */
    public void buyProIAPSplash(boolean isFistSession) {
        if (!SharedPreferencesUtils.getRemoteBoolean("enable_iap") || SharedPreferencesUtils.isPro()) {
            return;
        }
        Intent it = new Intent(BaseAdsActivity.this, InAppActivityNew.class);
        it.putExtra("from_splash", isFistSession);
        startActivity(it);
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.exit_from_bottom);
    }

    /**
     * Opens the purchase screen at most once per 15000 ms (15 s) for this activity instance.
     * timeProStart starts at 0, so the first call opens it. A call 10 s later sees 10000, which is
     * not above 15000, and does nothing; a call 16 s later opens the screen again and restarts the
     * timer.
     */
    public void buyProDuringTest() {
        if (!SharedPreferencesUtils.getRemoteBoolean("enable_iap") || SharedPreferencesUtils.isPro()) {
            return;
        }
        Log.e("BaseAdsLog",""+(System.currentTimeMillis() - timeProStart));
        if (System.currentTimeMillis() - timeProStart > 15000) {
            if (!SharedPreferencesUtils.isPro()) {
                timeProStart = System.currentTimeMillis();
                Intent it = new Intent(BaseAdsActivity.this, InAppActivityNew.class);
                it.putExtra("from_home", true);
                startActivity(it);
            }

        }
    }

    /**
     * Caches display prices from a map keyed by product id into preferences under "<id>_price".
     * One-time product keys store a price only when their list has exactly one entry; a one-entry
     * subscription also sets "<id>_once_price". A two-entry subscription stores the higher-priced
     * entry as "<id>_price", the lower as "<id>_price_offer", and the lower amount as
     * "<id>_price_offer_value". For example, amounts 2.99 and 9.99 give price 9.99 and offer 2.99.
     * Other list sizes store nothing.
     */
    public void priceUpdate(Map<String, ? extends List<DataWrappers.ProductDetails>> listProduct) {
        if (listProduct.get(getString(R.string.pro_key)) != null) {
            List<DataWrappers.ProductDetails> listpro = listProduct.get(getString(R.string.pro_key));
            if (listpro.size() == 1) {
                SharedPreferencesUtils.setString(getString(R.string.pro_key) + "_price", listpro.get(0).getPrice());
            }
        }

        if (listProduct.get(getString(R.string.pro_key_new)) != null) {
            List<DataWrappers.ProductDetails> listpro = listProduct.get(getString(R.string.pro_key_new));
            if (listpro.size() == 1) {
                SharedPreferencesUtils.setString(getString(R.string.pro_key_new) + "_price", listpro.get(0).getPrice());
            }
        }

        if (listProduct.get(getString(R.string.sub_key_month)) != null) {
            List<DataWrappers.ProductDetails> listsub = listProduct.get(getString(R.string.sub_key_month));
            if (listsub.size() == 1) {
                SharedPreferencesUtils.setString(getString(R.string.sub_key_month) + "_price", listsub.get(0).getPrice());
                SharedPreferencesUtils.setBoolean(getString(R.string.sub_key_month) + "_once_price", true);
            } else {
                // An exception here is swallowed, leaving this key's earlier stored values in
                // place, and the keys after it are still processed.
                try {
                    if (listsub.size() == 2) {
                        // With equal amounts the else branch runs, so the first entry becomes the
                        // price and the second the offer.
                        if (listsub.get(0).getPriceAmount() < listsub.get(1).getPriceAmount()) {
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_month) + "_price", listsub.get(1).getPrice());
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_month) + "_price_offer", listsub.get(0).getPrice());
                            SharedPreferencesUtils.setFloat(getString(R.string.sub_key_month) + "_price_offer_value", listsub.get(0).getPriceAmount().floatValue());
                        } else {
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_month) + "_price", listsub.get(0).getPrice());
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_month) + "_price_offer", listsub.get(1).getPrice());
                            SharedPreferencesUtils.setFloat(getString(R.string.sub_key_month) + "_price_offer_value", listsub.get(1).getPriceAmount().floatValue());
                        }
                    }
                } catch (Exception e) {

                }


            }
        }

        // The year, new-year, six-month, three-month, week and new-week keys below repeat the
        // month logic, each under its own preference prefix.
        if (listProduct.get(getString(R.string.sub_key_year)) != null) {
            List<DataWrappers.ProductDetails> listsub = listProduct.get(getString(R.string.sub_key_year));
            if (listsub.size() == 1) {
                SharedPreferencesUtils.setString(getString(R.string.sub_key_year) + "_price", listsub.get(0).getPrice());
                SharedPreferencesUtils.setBoolean(getString(R.string.sub_key_year) + "_once_price", true);
            } else {
                try {
                    if (listsub.size() == 2) {
                        if (listsub.get(0).getPriceAmount() < listsub.get(1).getPriceAmount()) {
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_year) + "_price", listsub.get(1).getPrice());
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_year) + "_price_offer", listsub.get(0).getPrice());
                            SharedPreferencesUtils.setFloat(getString(R.string.sub_key_year) + "_price_offer_value", listsub.get(0).getPriceAmount().floatValue());
                        } else {
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_year) + "_price", listsub.get(0).getPrice());
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_year) + "_price_offer", listsub.get(1).getPrice());
                            SharedPreferencesUtils.setFloat(getString(R.string.sub_key_year) + "_price_offer_value", listsub.get(1).getPriceAmount().floatValue());
                        }
                    }
                } catch (Exception e) {

                }

            }
        }

        if (listProduct.get(getString(R.string.sub_key_year_new)) != null) {
            List<DataWrappers.ProductDetails> listsub = listProduct.get(getString(R.string.sub_key_year_new));
            if (listsub.size() == 1) {
                SharedPreferencesUtils.setString(getString(R.string.sub_key_year_new) + "_price", listsub.get(0).getPrice());
                SharedPreferencesUtils.setBoolean(getString(R.string.sub_key_year_new) + "_once_price", true);
            } else {
                try {
                    if (listsub.size() == 2) {
                        if (listsub.get(0).getPriceAmount() < listsub.get(1).getPriceAmount()) {
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_year_new) + "_price", listsub.get(1).getPrice());
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_year_new) + "_price_offer", listsub.get(0).getPrice());
                            SharedPreferencesUtils.setFloat(getString(R.string.sub_key_year_new) + "_price_offer_value", listsub.get(0).getPriceAmount().floatValue());
                        } else {
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_year_new) + "_price", listsub.get(0).getPrice());
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_year_new) + "_price_offer", listsub.get(1).getPrice());
                            SharedPreferencesUtils.setFloat(getString(R.string.sub_key_year_new) + "_price_offer_value", listsub.get(1).getPriceAmount().floatValue());
                        }
                    }
                } catch (Exception e) {

                }

            }
        }

        if (listProduct.get(getString(R.string.sub_key_six_month)) != null) {
            List<DataWrappers.ProductDetails> listsub = listProduct.get(getString(R.string.sub_key_six_month));
            if (listsub.size() == 1) {
                SharedPreferencesUtils.setString(getString(R.string.sub_key_six_month) + "_price", listsub.get(0).getPrice());
                SharedPreferencesUtils.setBoolean(getString(R.string.sub_key_six_month) + "_once_price", true);
            } else {
                try {
                    if (listsub.size() == 2) {
                        if (listsub.get(0).getPriceAmount() < listsub.get(1).getPriceAmount()) {
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_six_month) + "_price", listsub.get(1).getPrice());
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_six_month) + "_price_offer", listsub.get(0).getPrice());
                            SharedPreferencesUtils.setFloat(getString(R.string.sub_key_six_month) + "_price_offer_value", listsub.get(0).getPriceAmount().floatValue());
                        } else {
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_six_month) + "_price", listsub.get(0).getPrice());
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_six_month) + "_price_offer", listsub.get(1).getPrice());
                            SharedPreferencesUtils.setFloat(getString(R.string.sub_key_six_month) + "_price_offer_value", listsub.get(1).getPriceAmount().floatValue());
                        }
                    }
                } catch (Exception e) {

                }
            }
        }

        if (listProduct.get(getString(R.string.sub_key_three_month)) != null) {
            List<DataWrappers.ProductDetails> listsub = listProduct.get(getString(R.string.sub_key_three_month));
            if (listsub.size() == 1) {
                SharedPreferencesUtils.setString(getString(R.string.sub_key_three_month) + "_price", listsub.get(0).getPrice());
                SharedPreferencesUtils.setBoolean(getString(R.string.sub_key_three_month) + "_once_price", true);
            } else {
                try {
                    if (listsub.size() == 2) {
                        if (listsub.get(0).getPriceAmount() < listsub.get(1).getPriceAmount()) {
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_three_month) + "_price", listsub.get(1).getPrice());
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_three_month) + "_price_offer", listsub.get(0).getPrice());
                            SharedPreferencesUtils.setFloat(getString(R.string.sub_key_three_month) + "_price_offer_value", listsub.get(0).getPriceAmount().floatValue());
                        } else {
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_three_month) + "_price", listsub.get(0).getPrice());
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_three_month) + "_price_offer", listsub.get(1).getPrice());
                            SharedPreferencesUtils.setFloat(getString(R.string.sub_key_three_month) + "_price_offer_value", listsub.get(1).getPriceAmount().floatValue());
                        }
                    }
                } catch (Exception e) {

                }
            }
        }

        if (listProduct.get(getString(R.string.sub_key_week)) != null) {
            List<DataWrappers.ProductDetails> listsub = listProduct.get(getString(R.string.sub_key_week));
            if (listsub.size() == 1) {
                SharedPreferencesUtils.setString(getString(R.string.sub_key_week) + "_price", listsub.get(0).getPrice());
                SharedPreferencesUtils.setBoolean(getString(R.string.sub_key_week) + "_once_price", true);
            } else {
                try {
                    if (listsub.size() == 2) {
                        if (listsub.get(0).getPriceAmount() < listsub.get(1).getPriceAmount()) {
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_week) + "_price", listsub.get(1).getPrice());
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_week) + "_price_offer", listsub.get(0).getPrice());
                            SharedPreferencesUtils.setFloat(getString(R.string.sub_key_week) + "_price_offer_value", listsub.get(0).getPriceAmount().floatValue());
                        } else {
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_week) + "_price", listsub.get(0).getPrice());
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_week) + "_price_offer", listsub.get(1).getPrice());
                            SharedPreferencesUtils.setFloat(getString(R.string.sub_key_week) + "_price_offer_value", listsub.get(1).getPriceAmount().floatValue());
                        }
                    }
                } catch (Exception e) {

                }
            }
        }

        if (listProduct.get(getString(R.string.sub_key_week_new)) != null) {
            List<DataWrappers.ProductDetails> listsub = listProduct.get(getString(R.string.sub_key_week_new));
            if (listsub.size() == 1) {
                SharedPreferencesUtils.setString(getString(R.string.sub_key_week_new) + "_price", listsub.get(0).getPrice());
                SharedPreferencesUtils.setBoolean(getString(R.string.sub_key_week_new) + "_once_price", true);
            } else {
                try {
                    if (listsub.size() == 2) {
                        if (listsub.get(0).getPriceAmount() < listsub.get(1).getPriceAmount()) {
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_week_new) + "_price", listsub.get(1).getPrice());
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_week_new) + "_price_offer", listsub.get(0).getPrice());
                            SharedPreferencesUtils.setFloat(getString(R.string.sub_key_week_new) + "_price_offer_value", listsub.get(0).getPriceAmount().floatValue());
                        } else {
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_week_new) + "_price", listsub.get(0).getPrice());
                            SharedPreferencesUtils.setString(getString(R.string.sub_key_week_new) + "_price_offer", listsub.get(1).getPrice());
                            SharedPreferencesUtils.setFloat(getString(R.string.sub_key_week_new) + "_price_offer_value", listsub.get(1).getPriceAmount().floatValue());
                        }
                    }
                } catch (Exception e) {

                }
            }
        }

        // Runs even when no key in the map matched, so subclasses refresh their price views after
        // every price callback.
        updateIAPUIUX();

    }

    /**
     * On the first call it sets pro to false, then builds the connector for two one-time product
     * ids, a "base" list and seven subscription ids, using a key from remote config. Pro becomes
     * true again only when a purchase or restore callback reaches processPurchased, so until then
     * the app behaves as non-pro. Later calls only run updateIAPUIUX. Exceptions are swallowed.
     */
    public void checkIAPProversion() {
        try {
            if (billingConnector == null) {
                SharedPreferencesUtils.setIsPro(false);
                List<String> listPro = Arrays.asList(this.getString(R.string.pro_key), this.getString(R.string.pro_key_new));
                List<String> listBase = Arrays.asList("base");
                List<String> listSub = Arrays.asList(this.getString(R.string.sub_key_month), this.getString(R.string.sub_key_year), this.getString(R.string.sub_key_six_month),
                        this.getString(R.string.sub_key_three_month), this.getString(R.string.sub_key_week), this.getString(R.string.sub_key_week_new), this.getString(R.string.sub_key_year_new));
                billingConnector = new IapConnector(this, listPro, listBase, listSub, FirebaseRemoteConfig.getInstance().getString("gg_service_key"), true);
                // The connection result is ignored; purchases and prices arrive through the
                // listeners registered below.
                billingConnector.addBillingClientConnectionListener((isSuccess, responseCode) -> {
                });
                // The one-time and subscription listeners both route purchases and restores to
                // processPurchased and price maps to priceUpdate; failures are only logged.
                billingConnector.addPurchaseListener(new PurchaseServiceListener() {
                    @Override
                    public void onProductPurchased(@NonNull DataWrappers.PurchaseInfo purchaseInfo) {
                        processPurchased(purchaseInfo);
                    }

                    @Override
                    public void onProductRestored(@NonNull DataWrappers.PurchaseInfo purchaseInfo) {
                        processPurchased(purchaseInfo);
                    }

                    @Override
                    public void onPricesUpdated(@NonNull Map<String, ? extends List<DataWrappers.ProductDetails>> map) {
                        priceUpdate(map);
                    }

                    @Override
                    public void onPurchaseFailed(@Nullable DataWrappers.PurchaseInfo purchaseInfo, @Nullable Integer response) {
                        Log.e("BaseAdsLog", "onPurchaseFailed");
                    }
                });
                billingConnector.addSubscriptionListener(new SubscriptionServiceListener() {
                    @Override
                    public void onSubscriptionPurchased(@NonNull DataWrappers.PurchaseInfo purchaseInfo) {
                        processPurchased(purchaseInfo);
                    }

                    @Override
                    public void onSubscriptionRestored(@NonNull DataWrappers.PurchaseInfo purchaseInfo) {
                        processPurchased(purchaseInfo);
                    }

                    @Override
                    public void onPricesUpdated(Map<String, ? extends List<DataWrappers.ProductDetails>> skuDetailsMap) {
                        priceUpdate(skuDetailsMap);
                    }

                    @Override
                    public void onPurchaseFailed(@Nullable DataWrappers.PurchaseInfo purchaseInfo, @Nullable Integer response) {
                        Log.e("BaseAdsLog", "onPurchaseFailed");
                    }
                });
            } else {
                updateIAPUIUX();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Empty hook for subclasses, called after each priceUpdate and on repeat calls to
     * checkIAPProversion.
     */
    public void updateIAPUIUX() {

    }

    /**
     * Compares the purchase's sku with each known product id. On a match it stores the current
     * time under "<id>_date_time" only if nothing is stored yet, so restores keep the first
     * recorded time, and then marks the user pro. A sku that matches no id changes nothing.
     */
    public void processPurchased(DataWrappers.PurchaseInfo purchaseInfo) {
        if (purchaseInfo.getSku().equals(getString(R.string.pro_key))) {
            if (SharedPreferencesUtils.getString(getString(R.string.pro_key) + "_date_time") == null) {
                SharedPreferencesUtils.setString(getString(R.string.pro_key) + "_date_time", Utils.getCurrentTime());
            }
            settingPro();
        }
        if (purchaseInfo.getSku().equals(getString(R.string.pro_key_new))) {
            if (SharedPreferencesUtils.getString(getString(R.string.pro_key_new) + "_date_time") == null) {
                SharedPreferencesUtils.setString(getString(R.string.pro_key_new) + "_date_time", Utils.getCurrentTime());
            }
            settingPro();
        }
        if (purchaseInfo.getSku().equals(getString(R.string.sub_key_month))) {
            if (SharedPreferencesUtils.getString(getString(R.string.sub_key_month) + "_date_time") == null) {
                SharedPreferencesUtils.setString(getString(R.string.sub_key_month) + "_date_time", Utils.getCurrentTime());
            }
            settingPro();
        }
        if (purchaseInfo.getSku().equals(getString(R.string.sub_key_year))) {
            if (SharedPreferencesUtils.getString(getString(R.string.sub_key_year) + "_date_time") == null) {
                SharedPreferencesUtils.setString(getString(R.string.sub_key_year) + "_date_time", Utils.getCurrentTime());
            }
            settingPro();
        }

        if (purchaseInfo.getSku().equals(getString(R.string.sub_key_year_new))) {
            if (SharedPreferencesUtils.getString(getString(R.string.sub_key_year_new) + "_date_time") == null) {
                SharedPreferencesUtils.setString(getString(R.string.sub_key_year_new) + "_date_time", Utils.getCurrentTime());
            }
            settingPro();
        }

        if (purchaseInfo.getSku().equals(getString(R.string.sub_key_six_month))) {
            if (SharedPreferencesUtils.getString(getString(R.string.sub_key_six_month) + "_date_time") == null) {
                SharedPreferencesUtils.setString(getString(R.string.sub_key_six_month) + "_date_time", Utils.getCurrentTime());
            }
            settingPro();
        }
        if (purchaseInfo.getSku().equals(getString(R.string.sub_key_three_month))) {
            if (SharedPreferencesUtils.getString(getString(R.string.sub_key_three_month) + "_date_time") == null) {
                SharedPreferencesUtils.setString(getString(R.string.sub_key_three_month) + "_date_time", Utils.getCurrentTime());
            }
            settingPro();
        }

        if (purchaseInfo.getSku().equals(getString(R.string.sub_key_week))) {
            if (SharedPreferencesUtils.getString(getString(R.string.sub_key_week) + "_date_time") == null) {
                SharedPreferencesUtils.setString(getString(R.string.sub_key_week) + "_date_time", Utils.getCurrentTime());
            }
            settingPro();
        }

        if (purchaseInfo.getSku().equals(getString(R.string.sub_key_week_new))) {
            if (SharedPreferencesUtils.getString(getString(R.string.sub_key_week_new) + "_date_time") == null) {
                SharedPreferencesUtils.setString(getString(R.string.sub_key_week_new) + "_date_time", Utils.getCurrentTime());
            }
            settingPro();
        }

    }

    /**
     * Starts the store flow for keyPro through the connector, as a subscription or a one-time
     * purchase. Before checkIAPProversion has created the connector, the call is ignored. Results
     * come back through the listeners registered there.
     */
    public void buyPro(String keyPro, boolean isSubscrip) {
        if (billingConnector != null) {
            if (isSubscrip) {
                billingConnector.subscribe(this, keyPro, null, null);
            } else {
                billingConnector.purchase(this, keyPro, null, null);
            }
        }
    }

    /**
     * Only writes the pro flag; screens already open pick it up on their next onResume or their
     * own checks.
     */
    public void settingPro() {
        SharedPreferencesUtils.setIsPro(true);
    }

    /**
     * Gives the toolbar a ripple background whose corner radius is half the theme's action bar
     * height, so a bar 112 px tall gets 56 px corners. Colors come from the rd_rippleColor and
     * rd_backgroundColor theme attributes. If actionBarSize does not resolve, the toolbar is left
     * unchanged.
     */
    protected void setUpToolBar(View toolbar) {
        TypedValue outValue = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, outValue, true)) {
            int actionBarSize = TypedValue.complexToDimensionPixelSize(outValue.data, getResources().getDisplayMetrics());
            toolbar.setBackground(new RippleDrawable.Builder()
                    .cornerRadius(actionBarSize / 2)
                    .backgroundAnimDuration(300)
                    .rippleColor(Utils.getColorFromAttr(this, R.attr.rd_rippleColor))
                    .backgroundColor(Utils.getColorFromAttr(this, R.attr.rd_backgroundColor))
                    .build());
        }
    }

    //this will disable user touch and show cover dim layout
    public void showDimForReopenApp(Activity activity, boolean disableTouch) {
        // Touch is disabled first, so taps cannot reach the screen beneath while the cover is
        // being added.
        if (disableTouch) {
            disableTouch();
        }
        // create dim layout programmatically
        // new a FrameLayout
        FrameLayout dimLayout = new FrameLayout(activity);
        // set ID for it
        dimLayout.setId(9999);
        // background color of this Layout is white
        dimLayout.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));
        int size = (int) activity.getResources().getDimension(com.intuit.sdp.R.dimen._160sdp);

        FrameLayout.LayoutParams progressLayoutParam = new FrameLayout.LayoutParams(size, size);
        progressLayoutParam.gravity = Gravity.CENTER;
        //new frame layout params
        FrameLayout.LayoutParams parentLayoutParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // root content view of the activity
        ViewGroup vg = activity.getWindow().getDecorView().findViewById(
                android.R.id.content);
        // add dim layout to our main layout

        if (vg != null) {
            // The white cover fills the content frame and, as the last child added, draws above
            // the existing content. It carries id 9999, which removeDimForReopenApp looks up, so
            // the two methods must use the same id.
            vg.addView(dimLayout, parentLayoutParam);
        }
    }

    //Remove dim layout and re-enable user touch
    public void removeDimForReopenApp(Activity activity) {
        //remove dim layout
        FrameLayout contentLayout = activity.getWindow().getDecorView()
                .findViewById(android.R.id.content);
        // findViewById returns the first match, so each call removes one cover and two show calls
        // need two removes; enableTouch runs afterwards whether or not a cover was found.
        View dimMask = contentLayout.findViewById(9999);
        if (dimMask != null) {
            contentLayout.removeView(dimMask);
        }

        // re-enable user touch
        enableTouch();
    }

    /**
     * Counts calls in the "count_rating" preference and requests the in-app review when the count
     * leaves remainder 5 after division by 30 and is at most 300, so counts 5, 35, 65 … 275 return
     * true. At 305 the remainder is again 5 but the limit fails; the count is not incremented, so
     * every later call returns false. Other counts are incremented and return false.
     */
    public boolean showRatingInApp() {
        int count = SharedPreferencesUtils.getInt("count_rating", 0);
        if (count % 30 == 5) {
            if (count <= 300) {
                SharedPreferencesUtils.setInt("count_rating", count + 1);
                // The review flow runs asynchronously, and true is returned as soon as the request
                // is made, before the flow completes or fails.
                ReviewManager manager = ReviewManagerFactory.create(this);
                Task<ReviewInfo> task = manager.requestReviewFlow();
                task.addOnCompleteListener(task1 -> {
                    if (task1.isSuccessful()) {

                        // We can get the ReviewInfo object
                        ReviewInfo reviewInfo = task1.getResult();

                        Task<Void> flow = manager.launchReviewFlow(BaseAdsActivity.this, reviewInfo);
                        flow.addOnCompleteListener(task2 -> {
                            // The flow has finished. The API does not indicate whether the user
                            // reviewed or not, or even whether the review dialog was shown. Thus, no
                            // matter the result, we continue our app flow.
                        });
                    }
                });

                return true;
            }

            return false;
        } else {
            SharedPreferencesUtils.setInt("count_rating", count + 1);
        }
        return false;
    }

    /**
     * Compares today's dd-MM-yyyy date with the one stored under "current_date" and returns true
     * on the first call of each new day for non-pro users. The very first call only stores the
     * date and returns false, so the first true comes on a later day. Pro users on a new day get
     * false, but the stored date still advances.
     */
    public boolean checkShowDialogVip() {
        try {
            Calendar calendar = Calendar.getInstance();
            Date currentDate = calendar.getTime();
            System.out.println("Current time => " + currentDate);

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            String date = dateFormat.format(currentDate);

            // A missing value becomes "" so the comparisons below need no null checks.
            String currentDateLS = SharedPreferencesUtils.getString("current_date") == null ? "" : SharedPreferencesUtils.getString("current_date");
            if (!currentDateLS.equals(date) && !currentDateLS.isEmpty()) {
                SharedPreferencesUtils.setString("current_date", date);
                if (!SharedPreferencesUtils.isPro()) {
                    return true;
                } else {
                    return false;
                }
            }

            // First run: today's date is stored without showing the dialog.
            if (currentDateLS.isEmpty()) {
                SharedPreferencesUtils.setString("current_date", date);
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Returns true without a dialog for pro users. Otherwise the remote flag newapp_redirect
     * forces the dialog; if it is off, newapp_redirect_percent sets the chance. nextInt(100)
     * yields 0–99, so 30 shows the dialog for 0–29, about 30% of calls; 100 or more always shows
     * it, and 0 or less never does. For non-pro users the result tells whether the dialog was
     * shown.
     */
    public boolean checkShowDialogNewApp() {
        if (SharedPreferencesUtils.isPro()) {
            return true;
        }
        boolean isDuplicate = false;
        if (FirebaseRemoteConfig.getInstance().getBoolean("newapp_redirect")) {
            isDuplicate = true;
            showDialogDownloadNewApp();
        } else {
            int percent = (int) FirebaseRemoteConfig.getInstance().getLong("newapp_redirect_percent");
            if (percent > 0) {
                Random rand = new Random();
                int number = rand.nextInt(100);
                if (number < percent) {
                    showDialogDownloadNewApp();
                    isDuplicate = true;
                }
            }

        }
        return isDuplicate;
    }

    /**
     * Builds a dialog that neither back nor an outside tap dismisses, filled from remote config.
     * It shows the app name, two descriptions that are hidden when empty, and an icon plus three
     * images loaded by Glide with a placeholder. The quit button is hidden, and the OK and install
     * buttons both open the store page for newapp_package.
     */
    private void showDialogDownloadNewApp() {
        final Dialog dialog = new Dialog(BaseAdsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The transparent window background lets the layout's own shape show, and the width is
        // stretched to the screen while the height follows the content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The layout is set before the findViewById calls below because its views exist only after
        // setContentView.
        dialog.setContentView(R.layout.ads_customdialog_moreapp);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final CustomTextView btnQuit = (CustomTextView) dialog.findViewById(R.id.btn_custom_dialog_exit_quit);
        final CustomTextView btnOk = (CustomTextView) dialog.findViewById(R.id.btn_custom_dialog_exit_ok);


        final TextView tv_app_name = (CustomTextView) dialog.findViewById(R.id.tv_app_name);
        final ImageView iconApp = (ImageView) dialog.findViewById(R.id.icon_app);

        final CustomTextView btn_install = (CustomTextView) dialog.findViewById(R.id.btn_install);

        final CustomTextView tv_description_1 = (CustomTextView) dialog.findViewById(R.id.tv_description_1);
        final CustomTextView tv_description_2 = (CustomTextView) dialog.findViewById(R.id.tv_description_2);

        final ImageView img_ads_1 = (ImageView) dialog.findViewById(R.id.img_ads_1);
        final ImageView img_ads_2 = (ImageView) dialog.findViewById(R.id.img_ads_2);
        final ImageView img_ads_3 = (ImageView) dialog.findViewById(R.id.img_ads_3);

        tv_app_name.setText(FirebaseRemoteConfig.getInstance().getString("newapp_name"));
        if (!FirebaseRemoteConfig.getInstance().getString("newapp_des1").isEmpty()) {
            tv_description_1.setText(FirebaseRemoteConfig.getInstance().getString("newapp_des1"));
            tv_description_1.setVisibility(View.VISIBLE);
        } else {
            tv_description_1.setVisibility(View.GONE);
        }

        if (!FirebaseRemoteConfig.getInstance().getString("newapp_des2").isEmpty()) {
            tv_description_2.setText(FirebaseRemoteConfig.getInstance().getString("newapp_des2"));
            tv_description_2.setVisibility(View.VISIBLE);
        } else {
            tv_description_2.setVisibility(View.GONE);
        }

        btnQuit.setVisibility(View.INVISIBLE);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ads_default_bg);
        Glide.with(this).setDefaultRequestOptions(requestOptions).load(FirebaseRemoteConfig.getInstance().getString("newapp_icon")).into(iconApp);
        Glide.with(this).setDefaultRequestOptions(requestOptions).load(FirebaseRemoteConfig.getInstance().getString("newapp_img1")).into(img_ads_1);
        Glide.with(this).setDefaultRequestOptions(requestOptions).load(FirebaseRemoteConfig.getInstance().getString("newapp_img2")).into(img_ads_2);
        Glide.with(this).setDefaultRequestOptions(requestOptions).load(FirebaseRemoteConfig.getInstance().getString("newapp_img3")).into(img_ads_3);


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String packageName = FirebaseRemoteConfig.getInstance().getString("newapp_package");
                try {
                    // The market: scheme opens the Play Store app; if no app handles it, the
                    // ActivityNotFoundException falls back to the web page for the same package.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        });


        // The install button repeats the OK button's store link, so either tap leads to the same
        // page.
        btn_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String packageName = FirebaseRemoteConfig.getInstance().getString("newapp_package");
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        });

        dialog.show();
    }
}
