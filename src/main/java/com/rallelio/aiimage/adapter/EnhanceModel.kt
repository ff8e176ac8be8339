/*
 * Holds one enhance entry: its id, image URL, category and prompt text.
 */
package com.rallelio.aiimage.adapter

data class EnhanceModel(
    val id: Int,
    val imageUrl: String,
    val category: String,
    val prompt: String
)
