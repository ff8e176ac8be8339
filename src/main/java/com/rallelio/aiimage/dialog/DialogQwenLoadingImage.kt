/*
 * Shows a full-screen loading overlay that plays an animation and cannot be dismissed by touching
 * outside it. Unless a remote flag turns it off, it also loads a native ad into its root view.
 */
package com.rallelio.aiimage.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.ads.control.R
import com.ads.control.admob.AdmobHelp
import com.ads.control.utils.SharedPreferencesUtils
import com.ads.control.utils.Utils
import com.rallelio.aiimage.databinding.DialogQwenLoadingBinding

/**
 * Full-screen loading dialog. onCancel runs from the cancel button and the back key, so only a
 * dismissal by the user reaches it.
 */
class DialogQwenLoadingImage(private val mContext: Context, val onCancel: () -> Unit) :
    Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(R.color.transparent)
        // Both calls turn off the default cancel paths. Leaving the dialog then depends only on
        // the explicit cancel button and the key listener below.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding = DialogQwenLoadingBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        binding.ltLoading.playAnimation()

        binding.btnCancel.setOnClickListener {
            onCancel.invoke()
            dismiss()
        }


        // When this remote flag is true, no ad is requested and the native ad container is hidden.
        val disableLoadingNative = SharedPreferencesUtils.getRemoteBoolean(
            "disable_native_dialog_loading"
        )
        if (!disableLoadingNative) {
            // loadNative is given an Activity. The unwrapped context is cast to one, so the dialog
            // must be created from a context that resolves to an Activity, or the cast fails.
            AdmobHelp.getInstance().loadNative(
                Utils.unwrap(context) as Activity,
                "LoadingDialog",
                binding.root,
                true
            )
        } else {
            binding.rltNative.visibility = View.GONE
        }


        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                onCancel.invoke()
                dismiss()
                true
            } else
                false
        }
    }


    private lateinit var binding: DialogQwenLoadingBinding
}
