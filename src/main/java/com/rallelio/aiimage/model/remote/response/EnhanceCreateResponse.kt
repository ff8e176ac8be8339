/*
 * Response with a success flag and a session identifier, the same shape as EaseCreateResponse.
 */
package com.rallelio.aiimage.model.remote.response

data class EnhanceCreateResponse(
    val success: Boolean,
    val sessionId: String
)
