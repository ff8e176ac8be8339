/*
 * Shows a dialog that saves a result image to the device's media store and reports progress while
 * it does. On creation it lays out the window, asks ImageWithLogoHelper for a bitmap of
 * resultImage, with or without the watermark logo as isShowLogo decides, then hands that bitmap to
 * saveBitmapToMediaStoreWithNotification inside lifecycleScope. Progress callbacks drive the
 * prLoading bar, and the final result rewrites the title, tints the bar red on failure and shows a
 * matching toast. Cancel and Close both reset the bar and dismiss.
 */
package com.rallelio.aiimage.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.ads.control.R
import com.ads.control.customview.BaseDialog
import com.rallelio.aiimage.databinding.DialogDownloadBinding
import com.rallelio.aiimage.utils.ImageWithLogoHelper
import com.rallelio.aiimage.utils.saveBitmapToMediaStoreWithNotification
import com.rallelio.aiimage.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * resultImage is both the source passed to the loader and, once its ".webp" text is removed, the
 * saved file name.
 */
class DialogDownload(
    private val mContext: Context,
    val resultImage: String,
    private val isShowLogo: Boolean,
    val lifecycleScope: LifecycleCoroutineScope,
) : BaseDialog(mContext) {

    /**
     * Set only in onCreate, so reading it before the dialog is created throws.
     */
    lateinit var binding: DialogDownloadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        this.window?.setBackgroundDrawableResource(R.color.transparent)

        binding = DialogDownloadBinding.inflate(LayoutInflater.from(context))
        this.setContentView(binding.root)
        this.window?.setGravity(Gravity.CENTER)
        this.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The window spans the full width, so a 12sdp margin on the left and right insets the
        // content from the screen edges.
        val margin = context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._12sdp)
        // The cast expects the root to sit in a FrameLayout parent after setContentView; any other
        // parameter type would throw ClassCastException.
        val params = binding.root.layoutParams as FrameLayout.LayoutParams
        params.setMargins(margin, 0, margin, 0)
        binding.root.layoutParams = params

        // No ImageView is given, so only the bitmap delivered to the callback is used.
        val imageSaver = ImageWithLogoHelper(
            context = context,
            imageView = null,
            url = resultImage,
            logoResId = com.rallelio.aiimage.R.drawable.ic_details_watermark
        )

        imageSaver.loadImage( isShowLogo) { bitmap ->
            lifecycleScope.launch {
                // For example "sunset.webp" becomes "sunset"; every occurrence is removed, and a
                // name without ".webp" is kept unchanged.
                val title = resultImage.replace(".webp", "")
                context.saveBitmapToMediaStoreWithNotification(
                    bitmap = bitmap,
                    fileName = title,
                    onProgress = { progress ->
                        CoroutineScope(Dispatchers.Main).launch {
                            // Progress updates are posted to the main dispatcher, so the
                            // ProgressBar is only touched on the UI thread.
                            binding.prLoading.setProgress(progress)
                        }
                    },
                    onResult = { success, error ->
                        if (success) {
                            binding.tvTitle.text =
                                context.getString(com.rallelio.aiimage.R.string.image_download_success)

                            showToast(
                                context,
                                context.getString(com.rallelio.aiimage.R.string.image_download_success)
                            )
                        } else {
                            binding.tvTitle.text =
                                context.getString(com.rallelio.aiimage.R.string.error_saving_image)
                            // The red tint marks the bar as failed instead of leaving it at its
                            // partial progress.
                            binding.prLoading.progressTintList =
                                ColorStateList.valueOf(context.getColor(com.ads.control.R.color.red))

                            showToast(
                                context,
                                context.getString(com.rallelio.aiimage.R.string.error_saving_image)
                            )
                        }
                    },
                )
            }
        }
        binding.btnCancel.setOnClickListener {
            // Dismissing does not stop a save already launched in lifecycleScope; the bar is just
            // reset to 0 first.
            binding.prLoading.progress = 0
            dismiss()
        }

        binding.btnClose.setOnClickListener {
            binding.prLoading.progress = 0
            dismiss()
        }
    }
}
