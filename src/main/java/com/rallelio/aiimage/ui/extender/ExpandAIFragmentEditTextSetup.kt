/*
 * Watches the width and height fields together and passes each valid numeric pair to the size
 * collector.
 */
package com.rallelio.aiimage.ui.extender

import com.rallelio.aiimage.databinding.FragmentExpandAIBinding
import com.rallelio.aiimage.utils.textChangesToFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class ExpandAIFragmentEditTextSetup(private val binding: FragmentExpandAIBinding) {
    private val sizeCombiner = ExpandAIFragmentSizeCombiner()
    private val sizeCollector = ExpandAIFragmentSizeCollector()

    /**
     * Suspends for as long as collection runs. combine emits only after each field has emitted
     * once, null pairs from invalid text are skipped, and collectLatest cancels unfinished
     * handling when a newer pair arrives.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        binding.etWidth.textChangesToFlow()
            .combine(binding.etHeight.textChangesToFlow()) { widthText, heightText ->
                sizeCombiner(widthText, heightText)
            }
            .collectLatest { size ->
                if (size != null) sizeCollector(size)
            }
    }
}
