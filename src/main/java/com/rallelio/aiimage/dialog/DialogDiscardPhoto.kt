/*
 * DialogDiscardPhoto shows a centered, full-width confirmation with a transparent window
 * background. The discard button runs onDiscard and then closes the dialog, while the cancel
 * button only closes it.
 */
package com.rallelio.aiimage.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.ads.control.R
import com.rallelio.aiimage.databinding.DialogDiscardPhotoBinding

class DialogDiscardPhoto(
    private val mContext: Context,
    private val onDiscard: () -> Unit = {},
) :
    Dialog(mContext) {

    private lateinit var binding: DialogDiscardPhotoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(R.color.transparent)

        binding = DialogDiscardPhotoBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        window?.setGravity(Gravity.CENTER)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // onDiscard runs before dismiss(), so it runs while the dialog is still showing. There is
        // no dismiss listener, so the cancel button and back press close the dialog without any
        // callback.
        binding.btnDiscard.setOnClickListener {
            onDiscard()
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

    }


}
