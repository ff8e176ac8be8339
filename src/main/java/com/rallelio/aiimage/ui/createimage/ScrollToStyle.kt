/*
 * Scrolls the outer view back to the top, then scrolls the style list so the item at posStyle is
 * visible.
 */
package com.rallelio.aiimage.ui.createimage

import com.rallelio.aiimage.databinding.FragmentImageToImageBinding

internal suspend fun scrollToStyle(binding: FragmentImageToImageBinding, posStyle: Int) {
    binding.nsvView.scrollTo(0, 0)
    binding.rcvChooseStyle.scrollToPosition(posStyle)
}
