/*
 * Shows a centered dialog whose main button runs the onClickAds callback and closes it, with a
 * highlight image sweeping across that button in an endless loop. Each time the sweep repeats, a
 * main-thread coroutine pauses it, shakes the button, waits a second and resumes it. The sweep
 * animator is built after the first layout, restarted in onStart, and cancelled in onStop along
 * with the shake coroutine. Every dismissal, by button or otherwise, reaches onDismiss.
 */
package com.rallelio.aiimage.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.FrameLayout
import com.ads.control.R
import com.ads.control.customview.BaseDialog
import com.ads.control.utils.SharedPreferencesUtils
import com.ads.control.utils.Utils
import com.rallelio.aiimage.databinding.DialogRemoveLogoBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RemoveLogoDialog(
    context: Context,
    private val onClickAds: () -> Unit = {},
    private val onDismiss: () -> Unit = {},
) :
    BaseDialog(context) {
    private lateinit var binding: DialogRemoveLogoBinding
    // Stays null until the posted layout callback creates it, so the start call in onStart does
    // nothing on the first show.
    private var sweepAnimator: ObjectAnimator? = null
    // Holds only the latest repeat's coroutine, so onStop can cancel only that one.
    private var shakeJob: Job? = null

    override fun onStart() {
        super.onStart()
        sweepAnimator?.start()
    }

    override fun onStop() {
        sweepAnimator?.cancel()
        shakeJob?.cancel()
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(R.color.transparent)
        binding = DialogRemoveLogoBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        window?.apply {
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        val margin = context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._16sdp)
        // The cast requires the root's parent to be a FrameLayout; the side margins inset the
        // full-width window by 16sdp each.
        val layoutParams = binding.root.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(margin, 0, margin, 0)
        binding.root.layoutParams = layoutParams

        // Posted so the button and image are measured first; before layout their widths are 0 and
        // the sweep would not move.
        binding.btnGenerate.post {
            animationEffect(binding.btnGenerate, binding.imgTransaction)
        }

        binding.btnGenerate.setOnClickListener {
            onClickAds()
            dismiss()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // Runs on every dismissal, including the close button, the generate button and any other
        // way the dialog is dismissed.
        setOnDismissListener {
            onDismiss()
        }

        binding.btnPro.setOnClickListener {
            Utils.unwrap(context).buyProIAP(false)
        }

        // The pro button appears only when the remote enable_iap flag is true and the user is not
        // already pro.
        if (SharedPreferencesUtils.getRemoteBoolean("enable_iap") && !SharedPreferencesUtils.isPro()) {
            binding.btnPro.visibility = VISIBLE
        } else {
            binding.btnPro.visibility = GONE
        }
    }

    private fun animationEffect(button: View, imgTransaction: View) {
        val buttonWidth = button.width
        val imageWidth = imgTransaction.width

        // Runs from fully off the left edge to past the content width, e.g. a 300px-wide,
        // 60px-high button with 20px padding per side ends at 300 - 40 + 30 = 290.
        val animator = ObjectAnimator.ofFloat(
            imgTransaction,
            "translationX",
            -imageWidth.toFloat(),
            buttonWidth - (button.paddingStart + button.paddingEnd) + button.height / 2f
        ).apply {
            duration = 2000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    // pause and resume act on the sweep animator; the shake starts without
                    // waiting, so the one-second delay lets the default 1000 ms shake finish
                    // before the sweep continues.
                    shakeJob = CoroutineScope(Dispatchers.Main).launch {
                        pause()
                        animateHorizontalShake(button, 50f)
                        delay(1000L)
                        resume()
                    }
                }
            })
        }

        animator.start()
        sweepAnimator = animator
    }


    fun animateHorizontalShake(
        view: View,
        offset: Float,
        repeatCount: Int = 3,
        dampingRatio: Float? = null,
        duration: Long = 1000,
        interpolator: Interpolator = AccelerateDecelerateInterpolator(),
    ) {
        // The default damping shrinks each swing evenly, e.g. with 3 repeats the step is 0.25, so
        // offset 50 gives swings of 50, 37.5 and 25.
        val dampingVal = dampingRatio ?: (1f / (repeatCount + 1))

        val keyFrames = mutableListOf<Float>()
        for (i in 0 until repeatCount) {
            keyFrames.add(0f) // về giữa
            keyFrames.add(-offset * (1 - i * dampingVal)) // sang trái
            keyFrames.add(0f) // về giữa
            keyFrames.add(offset * (1 - i * dampingVal)) // sang phải
        }
        // The closing zero returns the view to rest, giving 4 × repeatCount + 1 keyframes (13 by
        // default).
        keyFrames.add(0f) // kết thúc tại giữa

        // The keyframes are spread evenly over the duration, and the interpolator eases the whole
        // shake rather than each swing.
        val animator = ValueAnimator.ofFloat(*keyFrames.toFloatArray()).apply {
            addUpdateListener {
                // Sets translationX outright instead of adding to it, so any earlier offset on the
                // view is replaced.
                view.translationX = it.animatedValue as Float
            }
            this.interpolator = interpolator
            this.duration = duration
        }

        animator.start()
    }


}
