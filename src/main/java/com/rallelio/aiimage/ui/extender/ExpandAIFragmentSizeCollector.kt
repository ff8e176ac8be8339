package com.rallelio.aiimage.ui.extender

/**
 * Gets only parsed pairs; null sizes are dropped before it is called.
 */
class ExpandAIFragmentSizeCollector {
    // Size changes are collected but not acted upon.
    suspend operator fun invoke(size: Pair<Int, Int>) {
    }
}
