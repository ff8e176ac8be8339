/*
 * Glide bitmap listener that stops and hides the fragment's loading shimmer once a load ends,
 * whether it succeeds or fails.
 */
package com.rallelio.aiimage.ui.extender

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ExpandAIFragmentImageLoadListener(private val fragment: ExpandAIFragment) :
    RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap?>,
        isFirstResource: Boolean
    ): Boolean {
        fragment.binding.sfrLoading.stopShimmer()
        fragment.binding.sfrLoading.visibility = View.GONE
        // Returning false leaves Glide to handle the failure itself, such as showing any error
        // drawable set on the request.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap?>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        fragment.binding.sfrLoading.stopShimmer()
        fragment.binding.sfrLoading.visibility = View.GONE
        // Returning false lets Glide deliver the bitmap to its target as usual, so the listener
        // only clears the loading state.
        return false
    }
}
