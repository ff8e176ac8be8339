/*
 * Lets one list hold both section title rows and StyleJsonItem rows.
 */
package com.rallelio.aiimage.model.local

sealed class StyleSeeAll {
    data class HeaderItem(val title: String) : StyleSeeAll()
    data class BodyItem(val styleJsonItem: StyleJsonItem) : StyleSeeAll()
}
