package com.rallelio.aiimage.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads an image from its URL and, when asked, draws the watermark logo in its lower right
 * corner; the result goes to the callback (and into imageView when one is given).
 */
class ImageWithLogoHelper(
    private val context: Context,
    private val imageView: ImageView?,
    private val url: String,
    private val logoResId: Int
) {
    fun loadImage(showLogo: Boolean, onLoaded: (Bitmap) -> Unit) {
        getBitmapFromImageUrl(context, url) { bitmap ->
            if (bitmap == null) return@getBitmapFromImageUrl
            val result = if (showLogo) withLogo(bitmap) else bitmap
            imageView?.setImageBitmap(result)
            onLoaded(result)
        }
    }

    private fun withLogo(source: Bitmap): Bitmap {
        val result = source.copy(Bitmap.Config.ARGB_8888, true)
        val logo = ContextCompat.getDrawable(context, logoResId) ?: return result
        val width = result.width / 4
        val height = maxOf(1, width * logo.intrinsicHeight / maxOf(1, logo.intrinsicWidth))
        val margin = result.width / 40
        logo.setBounds(result.width - width - margin, result.height - height - margin,
            result.width - margin, result.height - margin)
        logo.draw(Canvas(result))
        return result
    }
}

/** Loads the image at url as a bitmap; null when it cannot be loaded. */
fun getBitmapFromImageUrl(context: Context, url: String, onResult: (Bitmap?) -> Unit) {
    Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            onResult(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            onResult(null)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    })
}
