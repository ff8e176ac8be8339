/*
 * Holds a mode, an integer size and a list of image strings.
 */
package com.rallelio.aiimage.model.remote.request

data class EnhanceCreateRequest(
    val mode: String,
    val size: Int,
    val images: List<String>
)
