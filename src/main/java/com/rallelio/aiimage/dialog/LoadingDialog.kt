/*
 * Covers the screen with a translucent loading view that cannot be cancelled by the user. It plays
 * an animation, shows progress set through setProgressDialog and, unless a remote flag turns it
 * off, loads a native ad into its layout. Any dismissal, including the close button, calls onFail.
 */
package com.rallelio.aiimage.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import com.ads.control.R
import com.ads.control.admob.AdmobHelp
import com.ads.control.utils.SharedPreferencesUtils
import com.ads.control.utils.Utils
import com.rallelio.aiimage.databinding.DialogLoadingBinding

class LoadingDialog(
    val mContext: Context,
    private val onSuccess: () -> Unit = {},
    private val onFail: () -> Unit = {},
) :
    Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar) {

    // Lazy, so a setProgressDialog call made before onCreate inflates the same binding that
    // onCreate later shows.
    private val binding by lazy {
        DialogLoadingBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(R.color.transparent)
        setContentView(binding.root)
        window?.apply {
            statusBarColor = Color.TRANSPARENT
        }
        // Back presses and outside taps are ignored, so only the close button or a caller's
        // dismiss closes the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.lavAnimation.playAnimation()
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        // When the flag is set, the ad container is hidden instead of filled.
        if (!SharedPreferencesUtils.getRemoteBoolean("disable_native_dialog_loading")) {
            AdmobHelp.getInstance()
                .loadNative(Utils.unwrap(context), "LoadingDialog", binding.root, true)
        } else {
            binding.rltNative.visibility = View.GONE
        }
        // Runs on every dismissal, so closing with the button is also reported through onFail.
        setOnDismissListener {
            onFail.invoke()
            dismiss()
        }
    }

    // Assigns the fullscreen flag rather than adding it, which clears any other system UI
    // visibility flags, then adds the translucent-status and fullscreen window flags.
    private fun hideStatusBar(window: Window) {
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    // Passes the value straight to prLoading, so the accepted range is whatever that view allows.
    fun setProgressDialog(progress: Int) {
        binding.prLoading.setProgress(progress)
    }
}
