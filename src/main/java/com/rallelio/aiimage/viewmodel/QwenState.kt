/*
 * Immutable UI snapshot: progress flag, text result, and error message.
 */
package com.rallelio.aiimage.viewmodel

data class QwenState(
    val loading: Boolean = false,
    val promptResult: String? = null,
    val error: String? = null
)
