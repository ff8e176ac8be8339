/*
 * A suspend function object that hands each received list of style body items to the fragment's
 * observeStyles.
 */
package com.rallelio.aiimage.ui.createimage

import com.rallelio.aiimage.model.local.StyleSeeAll

class StyleJsonCollector(private val fragment: ImageToImageFragment) : suspend (List<StyleSeeAll.BodyItem>) -> Unit {
    override suspend fun invoke(list: List<StyleSeeAll.BodyItem>) {
        fragment.observeStyles(list)
    }
}
