/*
 * A request model with a single session id string.
 */
package com.rallelio.aiimage.model.remote.request

data class EnhanceTaskRequest(
    val sessionId: String
)
