/*
 * A suspend function object that passes each EaseState it receives to the fragment's
 * observeEaseState.
 */
package com.rallelio.aiimage.ui.createimage

import com.rallelio.aiimage.viewmodel.EaseState

class EaseStateCollector(private val fragment: ImageToImageFragment) : suspend (EaseState) -> Unit {
    override suspend fun invoke(state: EaseState) {
        fragment.observeEaseState(state)
    }
}
