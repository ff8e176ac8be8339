/*
 * A suspend function object that passes each QwenState it receives to the fragment's
 * observeQwenState, together with the loading dialog fixed at construction.
 */
package com.rallelio.aiimage.ui.createimage

import com.rallelio.aiimage.dialog.DialogQwenLoadingImage
import com.rallelio.aiimage.viewmodel.QwenState

class QwenStateCollector(
    private val dialogQwenLoadingImage: DialogQwenLoadingImage,
    private val fragment: ImageToImageFragment
) : suspend (QwenState) -> Unit {
    override suspend fun invoke(state: QwenState) {
        fragment.observeQwenState(state, dialogQwenLoadingImage)
    }
}
