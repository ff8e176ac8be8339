/*
 * Unlike EaseTaskResponse, msg and data are nullable and default to null, so data must be
 * null-checked.
 */
package com.rallelio.aiimage.model.remote.response

data class EnhanceTaskResponse(
    val success: Boolean,
    val msg: String? = null,
    val data: List<EaseItem>? = null
)
