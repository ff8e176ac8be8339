/*
 * Pairs a LocationData of four edge values with a list of image strings.
 */
package com.rallelio.aiimage.model.remote.request

data class ExtendRequest(
    val location: LocationData,
    val images: List<String>
)
