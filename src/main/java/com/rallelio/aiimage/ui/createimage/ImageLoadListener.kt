/*
 * Glide listener that ends the loading placeholder. On failure and on success alike, it stops the
 * sfrLoading shimmer and hides it. Both callbacks return false, so Glide still hands the resource
 * or the error to its target as it normally would.
 */
package com.rallelio.aiimage.ui.createimage

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(private val fragment: ImageToImageFragment) : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        fragment.binding.sfrLoading.stopShimmer()
        fragment.binding.sfrLoading.visibility = View.GONE
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        fragment.binding.sfrLoading.stopShimmer()
        fragment.binding.sfrLoading.visibility = View.GONE
        return false
    }
}
