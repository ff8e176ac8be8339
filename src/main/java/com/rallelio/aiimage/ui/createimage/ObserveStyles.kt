/*
 * Passes the received style list to the style picker adapter.
 */
package com.rallelio.aiimage.ui.createimage

import com.rallelio.aiimage.model.local.StyleSeeAll

internal suspend fun ImageToImageFragment.observeStyles(list: List<StyleSeeAll.BodyItem>) {
    adapterChooseStyle.submitData(list)
}
