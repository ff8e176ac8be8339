/*
 * Gson-serializable request body pairing a restore type, sent under the JSON key restore_type,
 * with a list of image strings.
 */
package com.rallelio.aiimage.model.remote.request

import com.google.gson.annotations.SerializedName

data class RestoreCreateRequest(
    @SerializedName("restore_type")
    val restoreType: String,
    val images: List<String>
)
