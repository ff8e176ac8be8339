// Stand-in for the image slider library (not served here).
package com.denzcoskun.imageslider.constants;

import android.widget.ImageView;

public enum ScaleTypes {
    CENTER_CROP(ImageView.ScaleType.CENTER_CROP),
    CENTER_INSIDE(ImageView.ScaleType.CENTER_INSIDE),
    FIT(ImageView.ScaleType.FIT_XY);

    public final ImageView.ScaleType scaleType;

    ScaleTypes(ImageView.ScaleType scaleType) { this.scaleType = scaleType; }
}
