/*
 * A text view that loads its typeface from a font asset and scales its pixel size by a stored user
 * preference. The two-argument and three-argument constructors read the customFont and
 * customFontSize layout attributes and apply both. The one-argument constructor applies neither.
 * The positive attribute size is kept in currentFontSize so that changeFont() can recompute the
 * size after the preference changes.
 */
package com.ads.control.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import com.ads.control.R;
import com.ads.control.utils.SharedPreferencesUtils;
import com.ads.control.utils.Utils;
import com.rey.material.widget.TextView;

public class CustomTextView extends TextView {
    private static final String TAG = "TextView";
    /**
     * Holds -1 until a positive customFontSize attribute is read; changeFont() does nothing while
     * it stays at -1.
     */
    private int currentFontSize = -1;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
        setCustomFontSize(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(context, attrs);
        setCustomFontSize(context, attrs);
    }

    private void setCustomFont(Context ctx, AttributeSet attrs) {
        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        // getString yields null when the attribute is absent, and setCustomFont then falls back to
        // the R.string.regular font name.
        String customFont = ta.getString(R.styleable.CustomTextView_customFont);
        setCustomFont(ctx, customFont);
        ta.recycle();
    }

    private void setCustomFontSize(Context ctx, AttributeSet attrs) {
        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        int sizeFont = ta.getDimensionPixelSize(R.styleable.CustomTextView_customFontSize, 0);
        // A missing or zero attribute leaves the size from the parent class untouched and keeps
        // currentFontSize at -1.
        if (sizeFont > 0) {
            currentFontSize = sizeFont;
            setCustomFontSize(ctx, sizeFont);
        }
        ta.recycle();
    }

    /**
     * Call this after the font_setting_size preference changes so the stored attribute size is
     * re-scaled with the new setting.
     */
    public void changeFont() {
        if (currentFontSize > 0) {
            setCustomFontSize(getContext(), currentFontSize);
        }
    }

    /**
     * Loads "fonts/<asset>.ttf" from the app assets. On any failure it logs, returns false and
     * leaves the current typeface in place.
     */
    public boolean setCustomFont(Context ctx, String asset) {
        Typeface tf;
        try {
            if (asset == null) {
                asset = ctx.getString(R.string.regular);
            }
            tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/" + asset + ".ttf");
        } catch (Exception e) {
            Log.e(TAG, "Unable to load typeface: " + e.getMessage());
            return false;
        }
        setTypeface(tf);
        return true;
    }

    public void setCustomFontSize(Context ctx, int sizeFont) {
        try {
            // The result is sizeFont minus 3 dp plus (setting + 1) dp. For example, a 30 px
            // attribute, a setting of 2 and a conversion of 2 px per dp give 30 - 6 + 6 = 30 px.
            int size = sizeFont - Utils.convertDpToPx(ctx, 3.0F);
            int fontSize = size + Utils.convertDpToPx(ctx, SharedPreferencesUtils.getInt("font_setting_size") + 1);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        } catch (Exception e) {
            // If any step throws, the size falls back to what a stored setting of 3 would give,
            // since (3 + 1) dp = 4 dp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeFont - Utils.convertDpToPx(ctx, 3.0F) + Utils.convertDpToPx(ctx, 4.0F));
        }
    }
}
