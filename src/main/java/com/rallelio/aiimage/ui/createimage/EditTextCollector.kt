/*
 * Feeds each text change of binding.edtProm into an EditTextChangeAction; collectLatest cancels an
 * action still running for older text when newer text arrives.
 */
package com.rallelio.aiimage.ui.createimage

import com.rallelio.aiimage.databinding.FragmentImageToImageBinding
import com.rallelio.aiimage.utils.textChangesToFlow
import kotlinx.coroutines.flow.collectLatest

class EditTextCollector(
    private val binding: FragmentImageToImageBinding,
    private val fragment: ImageToImageFragment
) {
    suspend fun collect() {
        val edtProm = binding.edtProm
        edtProm.textChangesToFlow().collectLatest(
            EditTextChangeAction(binding, fragment)
        )
    }
}
