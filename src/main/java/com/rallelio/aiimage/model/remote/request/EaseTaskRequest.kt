/*
 * A request model carrying only a session id.
 */
package com.rallelio.aiimage.model.remote.request

data class EaseTaskRequest(
    val sessionId: String
)
