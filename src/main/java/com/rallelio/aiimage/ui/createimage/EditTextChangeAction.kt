package com.rallelio.aiimage.ui.createimage

import com.rallelio.aiimage.databinding.FragmentImageToImageBinding

/**
 * Handles each new prompt text of the image tab.
 */
class EditTextChangeAction(
    private val binding: FragmentImageToImageBinding,
    private val fragment: ImageToImageFragment
) : suspend (String) -> Unit {
    override suspend fun invoke(text: String) {
        promptTextChanged(binding, fragment, text)
    }
}
