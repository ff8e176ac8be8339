/*
 * Carries a chat_id, a base64 string and instruction text, which by default asks for an image
 * prompt under 1500 characters.
 */
package com.rallelio.aiimage.model.remote.request

data class QwenRequest(
    val message: String = "Create a prompt of fewer than 1500 characters to generate a detailed AI image from this picture. No further explanation.",
    val chat_id: String,
    val base64: String
)
