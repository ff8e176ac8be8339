/*
 * Supplies a fixed set of canvas ratio choices, each with a title, a drawable and a mutable
 * selection flag. The list holds nine entries in a set order, and none of them starts selected.
 */
package com.rallelio.aiimage.model.local

import android.content.Context

/**
 * isSelected is a var, so selection is stored in these objects. Because it is a constructor
 * property, it also counts in equals and hashCode, so two entries that differ only in selection
 * are not equal.
 */
data class DataCanvas(
    val title: String,
    val imageCanvas: Int,
    var isSelected: Boolean = false
) {
    companion object {
        /**
         * Builds a new list on each call. Selection changes therefore apply only to the list the
         * caller keeps, and calling again resets every flag to false.
         */
        fun Context.getDataCanvas() = mutableListOf(
            DataCanvas(
                title = "1:1",
                imageCanvas = com.rallelio.aiimage.R.drawable.custom_canvas_1_1,
            ),
            DataCanvas(
                title = "9:16",
                imageCanvas = com.rallelio.aiimage.R.drawable.custom_canvas_9_16,
            ),
            DataCanvas(
                title = "16:9",
                imageCanvas = com.rallelio.aiimage.R.drawable.custom_canvas_16_9,
            ),
            DataCanvas(
                title = "2:3",
                imageCanvas = com.rallelio.aiimage.R.drawable.custom_canvas_2_3,
            ),
            DataCanvas(
                title = "3:2",
                imageCanvas = com.rallelio.aiimage.R.drawable.custom_canvas_3_2,
            ),
            DataCanvas(
                title = "3:4",
                imageCanvas = com.rallelio.aiimage.R.drawable.custom_canvas_3_4,
            ),
            DataCanvas(
                title = "4:3",
                imageCanvas = com.rallelio.aiimage.R.drawable.custom_canvas_4_3,
            ),
            DataCanvas(
                title = "4:5",
                imageCanvas = com.rallelio.aiimage.R.drawable.custom_canvas_4_5,
            ),
            DataCanvas(
                title = "5:4",
                imageCanvas = com.rallelio.aiimage.R.drawable.custom_canvas_5_4,
            )
        )
    }
}
