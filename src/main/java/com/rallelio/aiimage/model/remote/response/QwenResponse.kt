/*
 * Response holding a boolean status and a single string payload in data.
 */
package com.rallelio.aiimage.model.remote.response

data class QwenResponse(
    val status : Boolean,
    val data : String
)
