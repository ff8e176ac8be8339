/*
 * Response holding a boolean status and a uuid string.
 */
package com.rallelio.aiimage.model.remote.response

data class QwenResponseNewId(
    val status : Boolean,
    val uuid : String
)
