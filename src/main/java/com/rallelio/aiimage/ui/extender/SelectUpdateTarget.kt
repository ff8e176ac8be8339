/*
 * Handles a Glide-loaded bitmap for the chosen image and sets up ExpandAIFragment's expansion
 * controls from it. onResourceReady fixes the bitmap's rotation and stores it as originalImage. It
 * then derives a target canvas size, writes that size into the width and height fields, and builds
 * an ImageManipulator from the bitmap and a scaled copy. Finally it refreshes the fragment's ratio
 * adapters and UI state through the fragment's own methods.
 */
package com.rallelio.aiimage.ui.extender

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rallelio.aiimage.customview.viewpagerdotsindicator.ImageManipulator
import com.rallelio.aiimage.utils.Toolbox
import kotlin.math.roundToInt

class SelectUpdateTarget(
    private val fragment: ExpandAIFragment,
    private val imageUri: Uri,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        var bmrotated = Toolbox.rotateImageIfRequired(fragment.requireContext(), imageUri, resource)
        fragment.originalImage = bmrotated
        val width: Int
        val height: Int
        // Square images grow by 20% on each side, so 1000x1000 becomes 1200x1200, and scaleValue
        // caps each side at 2000.
        if ((fragment.originalImage!!.width.toDouble() / fragment.originalImage!!.height) == 1.0) {
            width = (fragment.originalImage!!.width * 1.2).scaleValue()
            height = (fragment.originalImage!!.height * 1.2).scaleValue()
        } else if ((fragment.originalImage!!.width.toDouble() / fragment.originalImage!!.height) > 1.0) {
            // A wide image over 2000 px wide has its height divided by the factor that would bring
            // its width to 2000. For example, 3000x1500 gives height 1000 and width 2000, because
            // 3600 is clamped. A narrower one grows 20%, so 1600x800 gives 1920x960.
            if (fragment.originalImage!!.width > 2000) {
                height = (fragment.originalImage!!.height.toDouble() / (fragment.originalImage!!.width / 2000.0)).scaleValue()
            } else {
                height = (fragment.originalImage!!.height * 1.2).scaleValue()
            }
            width = (fragment.originalImage!!.width * 1.2).scaleValue()

        } else {
            // Tall images follow the wide case with width and height swapped, so 1500x3000 gives
            // 1000x2000.
            if (fragment.originalImage!!.height > 2000) {
                width = (fragment.originalImage!!.width.toDouble() / (fragment.originalImage!!.height / 2000.0)).scaleValue()
            } else {
                width = (fragment.originalImage!!.width * 1.2).scaleValue()
            }
            height = (fragment.originalImage!!.height * 1.2).scaleValue()
        }

        fragment.binding.etWidth.setText(width.toString())
        fragment.binding.etHeight.setText(height.toString())
        // The manipulator receives the rotated bitmap, a copy scaled to the computed size and the
        // original width-to-height ratio, for example 1.5 for 3000x2000.
        fragment.imageManipulator = ImageManipulator(
            fragment.requireContext(),
            fragment.binding.imgSelected,
            bmrotated!!,
            Bitmap.createScaledBitmap(bmrotated!!, width, height, true),
            (fragment.originalImage!!.width.toFloat()) / (fragment.originalImage!!.height.toFloat())
        )

        // These calls run only after imageManipulator and the size fields are set, so the
        // fragment's refresh methods see the new image state.
        fragment.updateImageRatio(bmrotated!!)
        fragment.commonRatioAdapter.updateItem(0)
        fragment.socialRatioAdapter.updateItem(-1)
        fragment.setUpAnimationButton()
        fragment.updateEditTextState()
        fragment.updateTextOrinal()
    }


    // Clamps a dimension to 100..2000 px and rounds it.
    private fun Double.scaleValue() = this.coerceIn(100.0, 2000.0).roundToInt()

    /**
     * Nothing is held beyond the callback, so there is nothing to release when the load is
     * cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}

}
