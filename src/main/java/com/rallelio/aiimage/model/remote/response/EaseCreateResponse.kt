/*
 * Response holding a success flag and a session identifier string.
 */
package com.rallelio.aiimage.model.remote.response

data class EaseCreateResponse(
    val success: Boolean,
    val sessionId: String
)
