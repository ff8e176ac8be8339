/*
 * Snapshot of the image history: loading flag, error text and the loaded ImageUser list.
 */
package com.rallelio.aiimage.viewmodel

import com.rallelio.aiimage.model.local.ImageUser

data class ImageUserState(
    val isLoading: Boolean = false,
    val error: String = "",
    val data: List<ImageUser> = emptyList()

)
