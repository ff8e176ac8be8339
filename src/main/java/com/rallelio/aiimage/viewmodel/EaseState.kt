package com.rallelio.aiimage.viewmodel

import com.rallelio.aiimage.model.remote.response.EaseItem

/**
 * Text-to-image state: imageResult is the item shown, data every safe item of the task, error the
 * failure message (or "next_result" / "violation_policy" after a prompt check).
 */
data class EaseState(
    val isLoading: Boolean = false,
    val imageResult: EaseItem? = null,
    val data: List<EaseItem> = emptyList(),
    val error: String? = null,
    val progress: Int = 0
)
