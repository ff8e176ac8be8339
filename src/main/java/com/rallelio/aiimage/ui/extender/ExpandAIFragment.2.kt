package com.rallelio.aiimage.ui.extender

import android.content.Context
import com.rallelio.aiimage.R
import com.rallelio.aiimage.model.local.AspectRatio
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

fun getScaleOriginalImageEqual1(
    width: Double,
    height: Double,
    aspectRatio: AspectRatio,
    context: Context,
): Pair<Int, Int> {
    var scaleWidth = width
    var scaleHeight = height
    var sizeWidth: Double
    var sizeHeight: Double

    // Both sides must reach 2000 for this branch. If only one does, the else branch runs, and its
    // final clamp caps the large side.
    if (scaleWidth >= 2000 && scaleHeight >= 2000) {
        // Both sides are at least 2000 here, so each becomes exactly 2000 before scaling. For
        // example, 1.7777777777777777 turns this into 3556x1125, which the final clamp makes
        // 2000x1125.
        scaleWidth = scaleWidth.coerceIn(100.0, 2000.0)
        scaleHeight = scaleHeight.coerceIn(100.0, 2000.0)
        if (aspectRatio.type == 1) {
            // The match uses exact Double equality. A sizeScale not equal to one of these
            // constants leaves both sides unchanged apart from the clamp.
            when (aspectRatio.sizeScale) {
                1.0 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight *= aspectRatio.sizeScale
                }

                0.5625 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight /= aspectRatio.sizeScale
                }

                1.7777777777777777 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight /= aspectRatio.sizeScale

                }

                1.2 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight *= aspectRatio.sizeScale
                }

                0.75 -> {
                    scaleWidth *= aspectRatio.sizeScale

                }

                0.6666666666666666 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight /= aspectRatio.sizeScale

                }

                1.3333333333333333 -> {
                    scaleHeight /= aspectRatio.sizeScale

                }

                1.5 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight /= aspectRatio.sizeScale
                }
            }
        } else {
            // Labels are compared with the strings for the current locale. A label not listed here
            // leaves both sides unchanged.
            when (aspectRatio.label) {
                context.getString(R.string.social_media_aspect_ratio_1_label), context.getString(R.string.social_media_aspect_ratio_2_label),
                context.getString(R.string.social_media_aspect_ratio_3_label), -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight /= aspectRatio.sizeScale
                }

                context.getString(R.string.social_media_aspect_ratio_4_label), context.getString(R.string.social_media_aspect_ratio_6_label),
                context.getString(R.string.social_media_aspect_ratio_7_label), context.getString(R.string.social_media_aspect_ratio_9_label),
                context.getString(R.string.social_media_aspect_ratio_10_label),
                -> {
                    scaleHeight /= aspectRatio.sizeScale
                }
            }
        }
        // Both outputs always end up in 100..2000, and tiny inputs are raised to 100. A NaN passes
        // through coerceIn, and roundToInt then throws.
        sizeWidth = scaleWidth.coerceIn(100.0, 2000.0)
        sizeHeight = scaleHeight.coerceIn(100.0, 2000.0)
        return Pair(sizeWidth.roundToInt(), sizeHeight.roundToInt())
    } else {

        // Width, height less than 2000
        if (aspectRatio.type == 1) {
            when (aspectRatio.sizeScale) {
                1.0 -> {
                    scaleWidth = aspectRatio.sizeScale * scaleWidth
                    scaleHeight = aspectRatio.sizeScale * scaleHeight
                }

                // Width is kept and height is stretched. For example, 1000x1000 becomes 1000x1778,
                // which gives a ratio of 0.5625.
                0.5625 -> {
                    scaleHeight /= aspectRatio.sizeScale
                }

                1.7777777777777777 -> {
                    // Height is kept and width is stretched. For example, 1000x1000 becomes
                    // 1778x1000.
                    scaleWidth = aspectRatio.sizeScale * scaleWidth
                }

                1.2 -> {
                    scaleWidth = aspectRatio.sizeScale * scaleWidth
                    scaleHeight = aspectRatio.sizeScale * scaleHeight
                }

                0.75 -> {
                    scaleHeight /= aspectRatio.sizeScale
                }

                0.6666666666666666 -> {
                    scaleHeight /= aspectRatio.sizeScale
                }

                1.3333333333333333 -> {
                    scaleWidth = aspectRatio.sizeScale * scaleWidth
                }

                1.5 -> {
                    scaleWidth = aspectRatio.sizeScale * scaleWidth
                }
            }
        } else {
            when (aspectRatio.label) {
                context.getString(R.string.social_media_aspect_ratio_1_label), context.getString(R.string.social_media_aspect_ratio_2_label),
                context.getString(R.string.social_media_aspect_ratio_3_label),
                -> {
                    scaleHeight /= aspectRatio.sizeScale
                }

                context.getString(R.string.social_media_aspect_ratio_4_label), context.getString(R.string.social_media_aspect_ratio_10_label),
                -> {
                    scaleWidth *= aspectRatio.sizeScale
                }

                context.getString(R.string.social_media_aspect_ratio_6_label), context.getString(R.string.social_media_aspect_ratio_7_label),
                context.getString(R.string.social_media_aspect_ratio_9_label), -> {
                    scaleWidth *= aspectRatio.sizeScale
                    // If width passes the cap, it is clamped first and height is derived from the
                    // clamped width, so the ratio survives the final clamp.
                    if (scaleWidth > 2000) {
                        scaleWidth = scaleWidth.coerceIn(100.0, 2000.0)
                        scaleHeight = scaleWidth / aspectRatio.sizeScale
                    } else scaleHeight /= aspectRatio.sizeScale
                }
            }
        }
        sizeWidth = scaleWidth.coerceIn(100.0, 2000.0)
        sizeHeight = scaleHeight.coerceIn(100.0, 2000.0)
        return Pair(sizeWidth.roundToInt(), sizeHeight.roundToInt())
    }
}

fun getScaleOriginalImageBigger1(
    width: Double,
    height: Double,
    aspectRatio: AspectRatio,
    context: Context,
): Pair<Int, Int> {
    var scaleWidth = width
    var scaleHeight = height
    // Only the width decides the large branch here. Height may still exceed 2000 until the final
    // clamp.
    if (scaleWidth >= 2000) {
        scaleWidth = scaleWidth.coerceIn(100.0, 2000.0)
        if (aspectRatio.type == 1) {
            when (aspectRatio.sizeScale) {
                1.0 -> {
                    // Width was clamped above, so a source at least 2000 wide gives 2000x2000.
                    scaleHeight = scaleWidth
                }

                0.5625 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    // Height is pinned to 2000 and width becomes 2000 * 0.5625 = 1125.
                    scaleHeight = 2000.0
                }

                1.7777777777777777 -> {
                    // For example, 2000 / 1.7777777777777777 gives 1125, so the result is
                    // 2000x1125.
                    scaleHeight = scaleWidth / aspectRatio.sizeScale
                }

                1.2 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    // Divides by the same factor that clamped the width, using the original width
                    // rather than the clamped one. For example, 4000x3000 gives width 2000 * 1.2 =
                    // 2400, capped to 2000, and height 3000 / 2 = 1500.
                    scaleHeight /= width / 2000
                }

                0.75 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight = 2000.0
                }

                0.6666666666666666 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight = 2000.0
                }

                1.3333333333333333 -> {
                    scaleHeight = scaleWidth / aspectRatio.sizeScale
                }

                1.5 -> {
                    scaleHeight = scaleWidth / aspectRatio.sizeScale
                }
            }
        } else {
            when (aspectRatio.label) {
                context.getString(R.string.social_media_aspect_ratio_1_label), context.getString(R.string.social_media_aspect_ratio_2_label),
                context.getString(R.string.social_media_aspect_ratio_3_label), context.getString(R.string.social_media_aspect_ratio_8_label),
                context.getString(R.string.social_media_aspect_ratio_10_label), -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight = 2000.0
                }

                context.getString(R.string.social_media_aspect_ratio_5_label) -> {
                    scaleHeight = 2000.0
                }

                context.getString(R.string.social_media_aspect_ratio_4_label), context.getString(R.string.social_media_aspect_ratio_6_label),
                context.getString(R.string.social_media_aspect_ratio_7_label), context.getString(R.string.social_media_aspect_ratio_9_label),
                -> {
                    scaleHeight = scaleWidth / aspectRatio.sizeScale
                }
            }
        }
        scaleWidth = scaleWidth.coerceIn(100.0, 2000.0)
        scaleHeight = scaleHeight.coerceIn(100.0, 2000.0)
        return Pair(scaleWidth.roundToInt(), scaleHeight.roundToInt())
    } else {

        //width, height less than 2000
        if (aspectRatio.type == 1) {
            when (aspectRatio.sizeScale) {
                1.0 -> {
                    scaleHeight = scaleWidth
                }

                1.7777777777777777 -> {
                    scaleWidth = aspectRatio.sizeScale * scaleHeight
                }

                1.2 -> {
                    // Both sides are scaled alike, so the input's own ratio is kept and each side
                    // is then capped separately.
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight *= aspectRatio.sizeScale
                }

                else -> {
                    scaleHeight = scaleWidth / aspectRatio.sizeScale
                    // When height would pass the cap, width is derived from 2000 instead. The
                    // final clamp then sets height to 2000, so width / height stays sizeScale. For
                    // example, 1800 wide at 0.75 gives height 2400, then 1500x2000.
                    if (scaleHeight > 2000) {
                        scaleWidth = aspectRatio.sizeScale * 2000.0
                    }
                }
            }
        } else {
            when (aspectRatio.label) {
                context.getString(R.string.social_media_aspect_ratio_1_label), context.getString(R.string.social_media_aspect_ratio_2_label),
                context.getString(R.string.social_media_aspect_ratio_3_label), context.getString(R.string.social_media_aspect_ratio_8_label),
                context.getString(R.string.social_media_aspect_ratio_10_label),
                -> {
                    scaleHeight = scaleWidth / aspectRatio.sizeScale
                }

                context.getString(R.string.social_media_aspect_ratio_5_label),
                -> {
                    scaleHeight = scaleWidth
                }

                context.getString(R.string.social_media_aspect_ratio_4_label), context.getString(R.string.social_media_aspect_ratio_6_label),
                context.getString(R.string.social_media_aspect_ratio_7_label), context.getString(R.string.social_media_aspect_ratio_9_label),
                -> {
                    scaleWidth = aspectRatio.sizeScale * scaleHeight
                    // Over the cap, height is derived from 2000. The final clamp then sets width
                    // to 2000, which keeps width / height equal to sizeScale.
                    if (scaleWidth > 2000) {
                        scaleHeight = 2000.0 / aspectRatio.sizeScale
                    }
                }
            }
        }
        scaleWidth = scaleWidth.coerceIn(100.0, 2000.0)
        scaleHeight = scaleHeight.coerceIn(100.0, 2000.0)
        return Pair(scaleWidth.roundToInt(), scaleHeight.roundToInt())
    }
}

fun getScaleOriginalImageSmaller1(
    width: Double,
    height: Double,
    aspectRatio: AspectRatio,
    context: Context,
): Pair<Int, Int> {
    var scaleWidth = width
    var scaleHeight = height
    // Only the height decides the large branch here. Width may still exceed 2000 until the final
    // clamp.
    if (scaleHeight >= 2000) {
        scaleHeight = scaleHeight.coerceIn(100.0, 2000.0)
        if (aspectRatio.type == 1) {
            when (aspectRatio.sizeScale) {
                1.0 -> {
                    scaleWidth = scaleHeight
                }

                0.5625 -> {
                    // Uses the clamped height of 2000, so width becomes 1125 for 0.5625.
                    scaleWidth = scaleHeight * aspectRatio.sizeScale
                    scaleHeight = 2000.0
                }

                1.7777777777777777 -> {
                    scaleHeight /= aspectRatio.sizeScale
                    scaleWidth = 2000.0
                }

                1.2 -> {
                    scaleHeight *= aspectRatio.sizeScale
                    // Shrinks the width by the factor that clamped the height, using the original
                    // height. For example, 3000x4000 gives width 3000 / 2 = 1500.
                    scaleWidth /= height / 2000
                }

                0.75 -> {
                    scaleWidth = scaleHeight * aspectRatio.sizeScale
                    scaleHeight = 2000.0
                }

                0.6666666666666666 -> {
                    scaleWidth = scaleHeight * aspectRatio.sizeScale
                    scaleHeight = 2000.0
                }

                1.3333333333333333 -> {
                    scaleHeight /= aspectRatio.sizeScale
                    scaleWidth = 2000.0
                }

                1.5 -> {
                    scaleHeight /= aspectRatio.sizeScale
                    scaleWidth = 2000.0
                }
            }
        } else {
            when (aspectRatio.label) {
                context.getString(R.string.social_media_aspect_ratio_1_label), context.getString(R.string.social_media_aspect_ratio_2_label),
                context.getString(R.string.social_media_aspect_ratio_3_label), context.getString(R.string.social_media_aspect_ratio_8_label),
                context.getString(R.string.social_media_aspect_ratio_10_label), -> {
                    scaleWidth = scaleHeight * aspectRatio.sizeScale
                    scaleHeight = 2000.0
                }

                context.getString(R.string.social_media_aspect_ratio_5_label) -> {
                    scaleWidth = 2000.0
                }

                context.getString(R.string.social_media_aspect_ratio_4_label), context.getString(R.string.social_media_aspect_ratio_6_label),
                context.getString(R.string.social_media_aspect_ratio_7_label), context.getString(R.string.social_media_aspect_ratio_9_label),
                -> {
                    scaleHeight /= aspectRatio.sizeScale
                    scaleWidth = 2000.0
                }
            }
        }
        scaleWidth = scaleWidth.coerceIn(100.0, 2000.0)
        scaleHeight = scaleHeight.coerceIn(100.0, 2000.0)
        return Pair(scaleWidth.roundToInt(), scaleHeight.roundToInt())
    } else {

        // Width, height less than 2000
        if (aspectRatio.type == 1) {
            when (aspectRatio.sizeScale) {
                1.0 -> {
                    scaleWidth = scaleHeight
                }

                1.2 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight *= aspectRatio.sizeScale
                }

                else -> {
                    scaleWidth = scaleHeight * aspectRatio.sizeScale
                    // Same cap rule as the width-first cases: if width passes 2000, height becomes
                    // 2000 / sizeScale and the final clamp sets width to 2000.
                    if (scaleWidth > 2000) {
                        scaleHeight = 2000.0 / aspectRatio.sizeScale
                    }
                }
            }
        } else {
            // Every label takes the same height-first rule here, so labels need no matching in
            // this branch.
            scaleWidth = scaleHeight * aspectRatio.sizeScale
            if (scaleWidth > 2000) {
                scaleHeight = 2000.0 / aspectRatio.sizeScale
            }
        }
        scaleWidth = scaleWidth.coerceIn(100.0, 2000.0)
        scaleHeight = scaleHeight.coerceIn(100.0, 2000.0)
        return Pair(scaleWidth.roundToInt(), scaleHeight.roundToInt())
    }
}
