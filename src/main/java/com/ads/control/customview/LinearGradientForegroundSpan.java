/*
 * A span that paints its characters with a horizontal gradient from startColor to endColor. The
 * gradient spans the measured width of the given string, and past that width the end color
 * continues because of CLAMP.
 */
package com.ads.control.customview;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public class LinearGradientForegroundSpan extends CharacterStyle implements UpdateAppearance {
    private String text;
    private final int startColor;
    private final int endColor;

    public LinearGradientForegroundSpan(String text, int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.text = text;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // The width is measured with the paint being drawn, so it follows that paint's typeface
        // and size.
        final float textWidth = tp.measureText(this.text);
        final Shader shader = new LinearGradient(0, 0, textWidth, 0, startColor, endColor,
                Shader.TileMode.CLAMP);
        tp.setShader(shader);
    }
}
