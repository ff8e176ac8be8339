/*
 * Takes a finished translation and writes it into the fragment's prompt field. The write is
 * launched on Dispatchers.Main inside the fragment's lifecycle scope, so the view is updated on
 * the UI thread.
 */
package com.rallelio.aiimage.ui.createimage

import androidx.lifecycle.lifecycleScope
import com.rallelio.aiimage.trans.TranslateListenerNew
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ImageTranslateListener(
    private val fragment: ImageToImageFragment
) : TranslateListenerNew {

    override fun translateSuccess(textTransObjects: String) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.binding.edtProm.setText(textTransObjects)
        }
    }

    override fun translateError(error: String) {
    }
}
