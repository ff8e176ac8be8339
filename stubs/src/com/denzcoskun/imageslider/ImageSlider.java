// Stand-in for the image slider library (not served here): a horizontal strip that shows every slide.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.List;

/**
 * Shows every slide side by side, each one screen wide, in a horizontal scroll strip, unlike the
 * library's slider, which pages through slides one at a time.
 */
public class ImageSlider extends HorizontalScrollView {
    private final LinearLayout strip;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageList(List<SlideModel> slides, ScaleTypes scaleType) {
        strip.removeAllViews();
        int width = getResources().getDisplayMetrics().widthPixels;
        for (SlideModel slide : slides) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(slide.imagePath);
            image.setScaleType((slide.scaleType != null ? slide.scaleType : scaleType).scaleType);
            strip.addView(image, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
