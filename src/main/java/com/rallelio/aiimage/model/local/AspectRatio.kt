/*
 * Holds one selectable aspect ratio option and its display data.
 */
package com.rallelio.aiimage.model.local

data class AspectRatio(
    val label: String,
    val iconResId: Int,
    val sizeScale: Double,
    val type: Int,
)
