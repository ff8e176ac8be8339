/*
 * Updates the prompt screen's controls after each text change: the clear button, the animated
 * image, the character counter and the generate button's animation.
 */
package com.rallelio.aiimage.ui.createimage

import android.view.View
import com.ads.control.utils.SharedPreferencesUtils
import com.rallelio.aiimage.R
import com.rallelio.aiimage.databinding.FragmentImageToImageBinding

internal suspend fun promptTextChanged(
    binding: FragmentImageToImageBinding,
    fragment: ImageToImageFragment,
    s: String
) {
    binding.btnClear.visibility = if (s.isNotEmpty()) View.VISIBLE else View.INVISIBLE
    binding.imgTransaction.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
    // The remote flag is checked after the line above, so it overrides that visibility and keeps
    // the image hidden even for non-empty text.
    if (!SharedPreferencesUtils.getRemoteBoolean("enable_anim_btn_general")) {
        binding.imgTransaction.visibility = View.GONE
    }
    if (s.isNotEmpty()) {
        binding.tvCounter.text = s.length.toString()

        // The isStartAnimation guard stops the animation from restarting on every keystroke.
        // Clearing the text resets the flag, so the next typed character starts it again.
        if (!fragment.isStartAnimation) {
            fragment.setUpAnimationButton()
        }
    } else {
        fragment.isStartAnimation = false
        binding.textGenerate.setBackgroundResource(R.drawable.custom_bg_button_not_event_28)
    }
}
