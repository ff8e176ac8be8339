/*
 * Wraps aspect ratios as either section headers or selectable rows.
 */
package com.rallelio.aiimage.model.local

sealed class AspectRatioItem {
    data class HeaderItem(val title: String) : AspectRatioItem()
    data class BodyItem(val aspectRatio: AspectRatio) : AspectRatioItem()
}
