/*
 * Parses width and height text into an integer pair, or returns null unless both parse. For
 * example, "512" and "768" give (512, 768), while "512" and "" give null.
 */
package com.rallelio.aiimage.ui.extender

class ExpandAIFragmentSizeCombiner {
    suspend operator fun invoke(widthText: String, heightText: String): Pair<Int, Int>? {
        val width = widthText.toIntOrNull()
        val height = heightText.toIntOrNull()
        return if (widthText.isNotEmpty() && heightText.isNotEmpty() && width != null && height != null) {
            Pair(width, height)
        } else {
            null
        }
    }
}
