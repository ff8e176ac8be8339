/*
 * Shows the bitmap passed to the constructor in a full-screen dialog with a transparent
 * background. The back button closes the dialog.
 */
package com.rallelio.aiimage.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window

import com.ads.control.R
import com.rallelio.aiimage.databinding.DialogImageDetailBinding

class DialogImageDetail(private val mContext: Context, private val bitmap: Bitmap) : Dialog(mContext) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(R.color.transparent)
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // The bitmap is shown as given. The dialog does not scale or copy it.
        binding.imgResult.setImageBitmap(bitmap)

        binding.btnBack.setOnClickListener {
            dismiss()
        }

    }

    /**
     * The binding is inflated the first time it is used, which happens at setContentView in
     * onCreate.
     */
    private val binding: DialogImageDetailBinding by lazy {
        DialogImageDetailBinding.inflate(layoutInflater)
    }
}
