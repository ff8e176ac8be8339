/*
 * Static helpers for views, native ads, versions, locale and time. The largest piece is a
 * forced-update gate. checkUpdateVersion reads version_force_update from Remote Config and
 * compares it with the installed version numerically through compareVersions and parseInt. The
 * static updateDialog keeps at most one blocking dialog on screen. The remaining helpers are
 * independent one-step conversions and lookups.
 */
package com.ads.control.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.ConfigurationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ads.control.R;
import com.ads.control.activity.BaseAdsActivity;
import com.ads.control.funtion.UtilsApp;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, giving 28.
     */
    public static int convertDpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int convertDpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A color resource is read through getColor, and a literal color comes from data. An attribute
     * the theme lacks leaves both at their defaults, so the result is 0.
     */
    public static int getColorFromAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    /** Binds the ad's assets into the views the layout registered on the NativeAdView. */
    public static void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        if (nativeAd == null || adView == null) return;
        // Views are looked up by id inside adView. An id the layout lacks gives null, which the
        // instanceof checks below skip.
        adView.setHeadlineView(adView.findViewById(R.id.native_ad_title));
        adView.setBodyView(adView.findViewById(R.id.native_ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.native_ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.native_ad_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.native_ad_sponsored_label));
        adView.setStarRatingView(adView.findViewById(R.id.star_rating_view));
        adView.setMediaView(adView.findViewById(R.id.native_ad_media));
        if (adView.getHeadlineView() instanceof TextView) ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (adView.getBodyView() instanceof TextView) ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        if (adView.getCallToActionView() instanceof Button) ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        else if (adView.getCallToActionView() instanceof TextView) ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        if (adView.getAdvertiserView() instanceof TextView) ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        // An ad without an icon leaves the icon view as it was.
        if (adView.getIconView() instanceof ImageView && nativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        if (adView.getMediaView() != null) adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // Called last, after every asset view is registered and filled, so the SDK ties the ad to
        // those views.
        adView.setNativeAd(nativeAd);
    }

    /** Gives a toolbar icon the borderless ripple of an action button. */
    public static void setUpToolBar(Activity activity, View view) {
        if (view == null) return;
        TypedValue value = new TypedValue();
        // Nothing changes if the theme does not define the borderless selectable background.
        if (activity.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)) {
            view.setBackgroundResource(value.resourceId);
        }
    }

    /**
     * The force-update dialog now on screen, or null. It lets repeat calls avoid stacking dialogs.
     */
    private static AlertDialog updateDialog;

    /**
     * True when the installed version is older than the remote "version_force_update" and the user
     * must update: a dialog that cannot be cancelled sends them to the store page. One such dialog
     * shows at a time.
     */
    public static boolean checkUpdateVersion(String versionName, String packageName, Context context) {
        String required = FirebaseRemoteConfig.getInstance().getString("version_force_update");
        // An empty remote value disables the gate. Example: installed 1.2.9, required 1.3; at the
        // second part 2 < 3, so the result is negative and the user must update.
        if (required.isEmpty() || compareVersions(versionName, required) >= 0) return false;
        // A dialog is already up, so the method reports the block without opening another.
        if (updateDialog != null && updateDialog.isShowing()) return true;
        // With no live Activity nothing is shown, yet the method still returns true.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            updateDialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.update_title)
                    .setMessage(R.string.update_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.update_button, (d, w) -> context.startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))))
                    .setOnDismissListener(d -> { if (updateDialog == d) updateDialog = null; })
                    .show();
            // Captured locally so the observer dismisses this very dialog even if updateDialog
            // later changes or is cleared by the dismiss listener.
            AlertDialog shown = updateDialog;
            if (context instanceof LifecycleOwner) {
                ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                    // Dismissing on destroy keeps the dialog's window from outliving its activity.
                    if (event == Lifecycle.Event.ON_DESTROY) shown.dismiss();
                });
            }
        }
        return true;
    }

    /**
     * Compares part by part as integers, padding the shorter version with zeros: "1.10" beats
     * "1.9", and "2" equals "2.0". A null a counts as 0; b must not be null.
     */
    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseInt(x[i]) : 0;
            int q = i < y.length ? parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /**
     * Keeps the leading digits and drops everything from the first non-digit, so "12rc3" gives 12.
     * "v2", an empty part or a number too big for int gives 0.
     */
    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getCurrentTime() {
        // Uses the local time zone; Locale.US keeps the digits ASCII whatever the device language.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** The device language as a tag, e.g. "pt-BR". */
    public static String getCurrentLanguageDevice() {
        // Reads the system configuration, so it reports the device's language even after
        // LocaleHelper has changed the app's.
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).toLanguageTag();
    }

    /** Ads are shown only to users who are not pro and are online. */
    public static boolean checkConditionalShowAds(Context context) {
        return !SharedPreferencesUtils.isPro() && UtilsApp.isConnectionAvailable(context);
    }

    public static BaseAdsActivity unwrap(Context context) {
        // Walks the wrapper chain to the first BaseAdsActivity. A null context returns null, and a
        // chain that ends in anything else throws ClassCastException.
        while (!(context instanceof BaseAdsActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (BaseAdsActivity) context;
    }
}
