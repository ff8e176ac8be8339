/*
 * Defines the image style choices shown by localized title, each with a numeric styleId and a
 * mutable selection flag. getStyleList returns a new list on each call, with only the first style
 * selected.
 */
package com.rallelio.aiimage.model.local

import android.content.Context
import com.rallelio.aiimage.R

/**
 * Every property is a var and takes part in equals and hashCode. Changing a field of an entry held
 * in a hash-based collection changes its hash.
 */
data class DataStyle(
    var title: String,
    var imageUrl: Int,
    var isSelected: Boolean = false,
    var styleId: Int = 1
) {
    companion object {
        /**
         * The styleId values are not consecutive (1, 6, 14, 22, …), so a list index is not a
         * styleId. The default styleId of 1 matches the first entry, which starts selected.
         */
        fun Context.getStyleList() = mutableListOf(
            DataStyle(title = getString(R.string.style_photo), imageUrl = -1, isSelected = true, styleId = 1),
            DataStyle(title = getString(R.string.style_art), imageUrl = -1, isSelected = false, styleId = 6),
            DataStyle(title = getString(R.string.style_cartoon), imageUrl = -1, isSelected = false, styleId = 14),
            DataStyle(title = getString(R.string.style_game), imageUrl = -1, isSelected = false, styleId = 22),
            DataStyle(title = getString(R.string.style_logo), imageUrl = -1, isSelected = false, styleId = 27),
            DataStyle(title = getString(R.string.style_tattoo), imageUrl = -1, isSelected = false, styleId = 32),
            DataStyle(title = getString(R.string.style_icon), imageUrl = -1, isSelected = false, styleId = 34),
            DataStyle(title = getString(R.string.style_text), imageUrl = -1, isSelected = false, styleId = 36),
            DataStyle(title = getString(R.string.style_sticker), imageUrl = -1, isSelected = false, styleId = 40),
        )
    }
}
