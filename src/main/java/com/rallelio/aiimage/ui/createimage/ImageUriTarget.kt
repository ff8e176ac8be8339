/*
 * Receives the decoded Bitmap of a picked image URI and rotates it with Toolbox. It stores the
 * rotated bitmap on the fragment and updates the image ratio. It then shows a rounded copy in
 * imgSelected and refreshes the button state.
 */
package com.rallelio.aiimage.ui.createimage

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rallelio.aiimage.utils.Toolbox

class ImageUriTarget(
    private val fragment: ImageToImageFragment,
    private val imageUri: Uri
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // createChatId gets the bitmap before rotation; everything after this line uses the
        // rotated one.
        fragment.qwenViewModel.createChatId(resource)
        val rotatedBitmap =
            Toolbox.rotateImageIfRequired(
                fragment.requireContext(),
                imageUri,
                resource
            ) // Xoay nếu cần
        fragment.imageBitmap = rotatedBitmap
        // The !! throws NullPointerException if rotateImageIfRequired returned null.
        fragment.updateImageRatio(rotatedBitmap!!)
        // RoundedCorners(12) rounds the displayed copy with a 12-pixel corner radius.
        Glide.with(fragment)
            .load(rotatedBitmap)
            .apply(RequestOptions().transform(RoundedCorners(12)))
            .into(fragment.binding.imgSelected)

        // ✅ Cập nhật UI khi ảnh được load xong
        fragment.setUpAnimationButton()
    }

    /**
     * Nothing to release: the bitmap is handed to the fragment rather than held by this target.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}

}
