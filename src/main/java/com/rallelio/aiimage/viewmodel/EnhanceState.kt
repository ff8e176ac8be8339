/*
 * Snapshot of an enhance request: loading flag, EaseItem result, error text and progress.
 */
package com.rallelio.aiimage.viewmodel

import com.rallelio.aiimage.model.remote.response.EaseItem

data class EnhanceState(
    val isLoading: Boolean = false,
    val data:EaseItem? = null,
    val error: String? = null,
    val progress:Int = 1
)
