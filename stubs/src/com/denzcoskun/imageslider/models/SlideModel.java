// Stand-in for the image slider library (not served here).
package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

public class SlideModel {
    public final int imagePath;
    public final ScaleTypes scaleType;

    public SlideModel(int imagePath, ScaleTypes scaleType) {
        this.imagePath = imagePath;
        this.scaleType = scaleType;
    }
}
