/*
 * Drives the prompt-suggestion dialog from QwenState: it shows the dialog while loading and fills
 * the prompt field when a prompt comes back. The text goes in directly for English display
 * languages; otherwise it is first translated from English through ImageTranslateListener. Errors
 * show a toast and close the dialog.
 */
package com.rallelio.aiimage.ui.createimage

import com.ads.control.utils.SharedPreferencesUtils
import com.rallelio.aiimage.R
import com.rallelio.aiimage.dialog.DialogQwenLoadingImage
import com.rallelio.aiimage.trans.TranslateNew
import com.rallelio.aiimage.utils.showToast
import com.rallelio.aiimage.viewmodel.QwenState

internal suspend fun ImageToImageFragment.observeQwenState(
    state: QwenState,
    dialogQwenLoadingImage: DialogQwenLoadingImage
) {
    when {
        state.loading -> {
            dialogQwenLoadingImage.show()
        }

        state.promptResult != null -> {
            // If no display language is stored (null or empty), the returned prompt is dropped,
            // but the dialog still closes.
            val langId = SharedPreferencesUtils.getString("code_lang_display_support", "")
            if (!langId.isNullOrEmpty()) {
                if (langId == "en" || langId == "en_GB" || langId == "en_US") {
                    // No translation needed → directly set edittext
                    binding.edtProm.setText(state.promptResult)
                } else {
                    // Translation needed → run translator
                    TranslateNew(
                        requireContext(),
                        "en",
                        langId,
                        state.promptResult
                    ).translate(false, ImageTranslateListener(this@observeQwenState))
                }
            }
            // The dialog closes once translate returns, not from the listener, so closing does not
            // depend on when the translated text arrives.
            dialogQwenLoadingImage.dismiss()
        }

        state.error != null -> {
            requireContext().showToast(getString(R.string.error_process_image))
            dialogQwenLoadingImage.dismiss()
        }
    }
}
