/*
 * Builds the aspect ratio choices from string and drawable resources and returns them as two
 * lists, one per group, or as one flat list with a header before each group. Each function makes a
 * new mutable list on every call and reads strings through the given Context, so the labels follow
 * the current locale. Only getListAspectRatioItem combines the other two: a header, the common
 * ratios, a second header, then the social ratios.
 */
@file:JvmName("AspectRatioKt")

package com.rallelio.aiimage.model.local

import android.content.Context
import com.rallelio.aiimage.R

/**
 * Type tag set on every entry that getCommonRatio returns, so callers can tell which group an
 * AspectRatio came from.
 */
const val ASPECT_RATIO_TYPE_OF_COMMON_RATIO = 1
/**
 * Type tag set on every entry that getAspectRatioByLabel returns.
 */
const val ASPECT_RATIO_TYPE_OF_SOCIAL_MEDIA_RATIO = 2

/**
 * With 8 common and 12 social entries the result holds 22 items: a header at index 0, body rows at
 * 1–8, a header at index 9 and body rows at 10–21.
 */
fun getListAspectRatioItem(context: Context): MutableList<AspectRatioItem> {
    val listItem = mutableListOf<AspectRatioItem>()

    val commonRatio = context.getString(R.string.abc_common_aspect_ratios)
    listItem.add(AspectRatioItem.HeaderItem(commonRatio))

    // The common group comes first. A change to this order moves the second header's index.
    getCommonRatio(context).forEach { ratio ->
        listItem.add(AspectRatioItem.BodyItem(ratio))
    }
    val socialRatio = context.getString(R.string.abc_social_media)
    listItem.add(AspectRatioItem.HeaderItem(socialRatio))

    getAspectRatioByLabel(context).forEach { ratio ->
        listItem.add(AspectRatioItem.BodyItem(ratio))
    }
    return listItem
}

/**
 * Several entries share a sizeScale: 0.5625 appears three times, and 0.8 and 1.0 appear twice
 * each. Match on label or list position, not on sizeScale, to pick one entry.
 */
fun getAspectRatioByLabel(context: Context): MutableList<AspectRatio> {
    val list = mutableListOf(
        AspectRatio(
            context.getString(R.string.social_media_aspect_ratio_1_label),
            com.rallelio.aiimage.R.drawable.aiease_img_2,
            0.5625, ASPECT_RATIO_TYPE_OF_SOCIAL_MEDIA_RATIO
        ),
        AspectRatio(
            context.getString(R.string.social_media_aspect_ratio_2_label),
            com.rallelio.aiimage.R.drawable.aiease_img_3,
            0.8, ASPECT_RATIO_TYPE_OF_SOCIAL_MEDIA_RATIO
        ),
        AspectRatio(
            context.getString(R.string.social_media_aspect_ratio_3_label),
            com.rallelio.aiimage.R.drawable.aiease_img_4,
            0.8,
            ASPECT_RATIO_TYPE_OF_SOCIAL_MEDIA_RATIO
        ),
        AspectRatio(
            context.getString(R.string.social_media_aspect_ratio_4_label),
            com.rallelio.aiimage.R.drawable.aiease_img_5,
            16.0 / 9.0,
            ASPECT_RATIO_TYPE_OF_SOCIAL_MEDIA_RATIO
        ),
        AspectRatio(
            context.getString(R.string.social_media_aspect_ratio_5_label),
            com.rallelio.aiimage.R.drawable.aiease_img_6,
            1.0,
            ASPECT_RATIO_TYPE_OF_SOCIAL_MEDIA_RATIO
        ),
        AspectRatio(
            context.getString(R.string.social_media_aspect_ratio_6_label),
            com.rallelio.aiimage.R.drawable.aiease_img_7,
            2.0,
            ASPECT_RATIO_TYPE_OF_SOCIAL_MEDIA_RATIO
        ),
        AspectRatio(
            context.getString(R.string.social_media_aspect_ratio_7_label),
            com.rallelio.aiimage.R.drawable.aiease_img_8,
            3.0,
            ASPECT_RATIO_TYPE_OF_SOCIAL_MEDIA_RATIO
        ),
        AspectRatio(
            context.getString(R.string.social_media_aspect_ratio_8_label),
            com.rallelio.aiimage.R.drawable.aiease_img_9,
            0.5625,
            ASPECT_RATIO_TYPE_OF_SOCIAL_MEDIA_RATIO
        ),
        AspectRatio(
            context.getString(R.string.social_media_aspect_ratio_9_label),
            com.rallelio.aiimage.R.drawable.aiease_img_10,
            2.7,
            ASPECT_RATIO_TYPE_OF_SOCIAL_MEDIA_RATIO
        ),
        AspectRatio(
            context.getString(R.string.social_media_aspect_ratio_10_label),
            com.rallelio.aiimage.R.drawable.aiease_img_11,
            1.91,
            ASPECT_RATIO_TYPE_OF_SOCIAL_MEDIA_RATIO
        ),
        AspectRatio(
            context.getString(R.string.social_media_aspect_ratio_11_label),
            com.rallelio.aiimage.R.drawable.aiease_img_12,
            1.0,
            ASPECT_RATIO_TYPE_OF_SOCIAL_MEDIA_RATIO
        ),
        AspectRatio(
            context.getString(R.string.social_media_aspect_ratio_12_label),
            com.rallelio.aiimage.R.drawable.aiease_img_13,
            0.5625,
            ASPECT_RATIO_TYPE_OF_SOCIAL_MEDIA_RATIO
        ),
    )

    return list
}

/**
 * Where a label has the form "W:H", sizeScale equals W divided by H. For example, "4:3" gives 1 /
 * 0.75 ≈ 1.333, "3:4" gives 0.75 and "9:16" gives 0.5625. Values above 1 are wider than tall.
 */
fun getCommonRatio(context: Context): MutableList<AspectRatio> {
    val list = mutableListOf(
        AspectRatio(
            context.getString(R.string.social_media_aspect_ratio_0_label),
            com.rallelio.aiimage.R.drawable.aiease_img_1,
            1.2,
            ASPECT_RATIO_TYPE_OF_COMMON_RATIO
        ),
        AspectRatio(
            "4:3",
            com.rallelio.aiimage.R.drawable.custom_canvas_4_3,
            1 / .75,
            ASPECT_RATIO_TYPE_OF_COMMON_RATIO
        ),
        AspectRatio(
            "3:2",
            com.rallelio.aiimage.R.drawable.custom_canvas_3_2,
            1 / .6666666666666666,
            ASPECT_RATIO_TYPE_OF_COMMON_RATIO
        ),
        AspectRatio(
            "16:9",
            com.rallelio.aiimage.R.drawable.custom_canvas_16_9,
            16.0 / 9.0,
            ASPECT_RATIO_TYPE_OF_COMMON_RATIO
        ),
        AspectRatio(
            "1:1",
            com.rallelio.aiimage.R.drawable.custom_canvas_1_1,
            1.0,
            ASPECT_RATIO_TYPE_OF_COMMON_RATIO
        ),
        AspectRatio(
            "3:4",
            com.rallelio.aiimage.R.drawable.custom_canvas_3_4,
            .75,
            ASPECT_RATIO_TYPE_OF_COMMON_RATIO
        ),
        AspectRatio(
            "2:3",
            com.rallelio.aiimage.R.drawable.custom_canvas_2_3, .6666666666666666,
            ASPECT_RATIO_TYPE_OF_COMMON_RATIO
        ),
        AspectRatio(
            "9:16",
            com.rallelio.aiimage.R.drawable.custom_canvas_9_16,
            9.0 / 16.0,
            ASPECT_RATIO_TYPE_OF_COMMON_RATIO
        )
    )

    return list
}
