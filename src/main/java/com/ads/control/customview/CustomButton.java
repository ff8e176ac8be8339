/*
 * A material-library Button that takes its typeface from an asset font and its text size from the
 * CustomTextView attributes. The size is adjusted by a font setting stored in SharedPreferences.
 * The attribute size is kept in currentFontSize, so changeFont can apply it again with the current
 * setting.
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
import com.rey.material.widget.Button;

public class CustomButton extends Button {

    // default log TAG
    private static final String TAG = "TextView";

    /**
     * -1 means no size attribute was given; changeFont then does nothing.
     */
    private int currentFontSize = -1;

    /**
     * This constructor applies neither a custom font nor a custom size.
     */
    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
        setCustomFontSize(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(context, attrs);
        setCustomFontSize(context, attrs);
    }

    /**
     * Sets a font on this button from the view attributes
     */
    private void setCustomFont(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String customFont = a.getString(R.styleable.CustomTextView_customFont);
        setCustomFont(context, customFont);
        a.recycle();
    }

    private void setCustomFontSize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        // A default of 0 means the attribute is absent, and that case is skipped.
        int customFont = a.getDimensionPixelSize(R.styleable.CustomTextView_customFontSize, 0);
        if (customFont > 0){
            currentFontSize = customFont;
            setCustomFontSize(getContext(), customFont);
        }
        a.recycle();
    }


    /**
     * Starts again from the stored attribute size, so repeated calls do not stack adjustments.
     */
    public void changeFont(){
        if (currentFontSize > 0){
            setCustomFontSize(getContext(), currentFontSize);
        }
    }

    /**
     * Sets a font on this button from the assets "fonts" folder
     */
    public boolean setCustomFont(Context context, String asset) {
        Typeface tf;
        try {
            if (asset == null){
                asset = context.getString(R.string.regular);
            }
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/"+asset + ".ttf");
        } catch (Exception e) {
            Log.e(TAG, "Unable to load typeface: " + e.getMessage());
            return false;
        }
        setTypeface(tf);
        return true;
    }

    /**
     * The size becomes currentSize - 3dp + (setting + 1)dp. At density 1 with a 20px attribute,
     * setting 2 gives 20 - 3 + 3 = 20px, and each further step adds 1dp. If reading the setting
     * throws, the catch applies a net +1dp.
     */
    public void setCustomFontSize(Context context, int currentSize) {
        try {
            int originalSize = currentSize - Utils.convertDpToPx(context, 3);
            int currentSizeSetting2 = Utils.convertDpToPx(context, SharedPreferencesUtils.getInt("font_setting_size") + 1);
            currentSize = originalSize + currentSizeSetting2;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize );
        } catch (Exception e) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize - Utils.convertDpToPx(context, 3) + Utils.convertDpToPx(context, 4));
        }
    }


}
