/*
 * Response pairing a success flag with a non-nullable list of EaseItem results.
 */
package com.rallelio.aiimage.model.remote.response

data class EaseTaskResponse(
    val success: Boolean,
    val data: List<EaseItem>
)
