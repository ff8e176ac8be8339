/*
 * Splits items into header titles and groups of StyleJsonItem entries.
 */
package com.rallelio.aiimage.model.local

sealed class StyleInspiration {
    data class HeaderItem(val title: String) : StyleInspiration()

    data class BodyItem(val styleJsonItem: List<StyleJsonItem>) : StyleInspiration()
}
