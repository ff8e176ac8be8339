/*
 * Shows a centered prompt whose generate button calls onClickAds and whose close button calls
 * onDismiss, and any dismissal also calls onDismiss. After the first layout pass, an image sweeps
 * across the generate button on an endless two-second loop. Each restart of that loop pauses the
 * sweep while the button shakes sideways for one second. onStart and onStop restart and cancel the
 * sweep and the pending shake, so the animation runs only while the dialog is visible.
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
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.FrameLayout

import com.ads.control.R
import com.ads.control.customview.BaseDialog
import com.ads.control.utils.SharedPreferencesUtils
import com.ads.control.utils.Utils
import com.rallelio.aiimage.databinding.DialogGenerateBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GenerateDialog(
    context: Context,
    private val onClickAds: () -> Unit = {},
    private val onDismiss: () -> Unit = {}
) : BaseDialog(context) {

    private lateinit var binding: DialogGenerateBinding
    // Kept so onStart can restart a sweep that onStop cancelled; it stays null until the posted
    // layout callback first calls animationEffect.
    private var sweepAnimator: ObjectAnimator? = null
    // Holds the current pause-shake-resume cycle; each sweep repeat replaces it, and onStop
    // cancels it so it cannot resume the sweep after the dialog stops.
    private var shakeJob: Job? = null

    override fun onStart() {
        super.onStart()
        // On the first show this is still null, because the animator is built only in the posted
        // callback, so nothing starts here until a later show.
        sweepAnimator?.let { if (!it.isStarted) it.start() }
    }

    override fun onStop() {
        shakeJob?.cancel()
        shakeJob = null
        sweepAnimator?.cancel()
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(R.color.transparent)
        binding = DialogGenerateBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Insets the full-width content by 16sdp on the left and right; the cast needs the root's
        // layout params to be FrameLayout params once setContentView has attached it.
        val sdp = context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._16sdp)
        val layoutParams = binding.root.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(sdp, 0, sdp, 0)
        binding.root.layoutParams = layoutParams
        // Posted so it runs after layout, when the button and image widths are measured and not
        // zero.
        binding.btnGenerate.post {
            animationEffect(binding.btnGenerate, binding.imgTransaction)
        }
        binding.btnGenerate.setOnClickListener {
            onClickAds.invoke()
            dismiss()
        }
        binding.btnClose.setOnClickListener {
            onDismiss.invoke()
            dismiss()
        }
        // Runs on every dismissal, including those started by the two buttons above.
        setOnDismissListener {
            onDismiss.invoke()
        }
        binding.btnPro.setOnClickListener {
            Utils.unwrap(context).buyProIAP(false)
        }
        // The pro button shows only when both conditions hold; otherwise GONE removes it from the
        // layout.
        if (SharedPreferencesUtils.getRemoteBoolean("enable_iap") && !SharedPreferencesUtils.isPro()) {
            binding.btnPro.visibility = View.VISIBLE
        } else {
            binding.btnPro.visibility = View.GONE
        }
    }

    // Sweeps the image across the button; on every repeat the sweep pauses while the button shakes.
    private fun animationEffect(button: View, image: View) {
        val buttonWidth = button.width
        val buttonPaddingLeft = button.paddingStart
        val buttonPaddingRight = button.paddingEnd

        val startX = -image.width.toFloat()
        // Moves the image from fully left of the button to past its content width by half the
        // button height; for example, width 300, paddings 16 and 16 and height 48 give 300 - 32 +
        // 24 = 292 px.
        val endX = buttonWidth - (buttonPaddingLeft + buttonPaddingRight) + button.height / 2f

        val animator = ObjectAnimator.ofFloat(image, "translationX", startX, endX)
        animator.duration = 2000 // Animation duration (2 seconds)
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.RESTART

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                shakeJob?.cancel()
                // Runs on the main thread because it touches views and animators. The shake lasts
                // 1000 ms and the delay matches it, so the sweep resumes as the shake ends.
                // Cancelling the previous job first leaves at most one cycle pending.
                shakeJob = CoroutineScope(Dispatchers.Main).launch {
                    animator.pause()
                    animateHorizontalShake(button, 50f, duration = 1000)
                    delay(1000)
                    animator.resume()
                }
            }
        })
        sweepAnimator = animator
        animator?.start()
    }

    // Builds one ValueAnimator over keyframes that swing the view left and right with a shrinking
    // offset and end at rest, then starts it and returns without waiting for it to finish.
    fun animateHorizontalShake(
        view: View,
        offset: Float,
        repeatCount: Int = 3,
        dampingRatio: Float? = null,
        duration: Long = 1000,
        interpolator: Interpolator = AccelerateDecelerateInterpolator(),
    ) {
        // The default damping shrinks each swing evenly: repeatCount 3 gives 0.25, so the
        // amplitudes are offset times 1, 0.75 and 0.5.
        val damping = dampingRatio ?: 1f / (repeatCount + 1)

        val keyframes = mutableListOf<Float>()
        // With offset 50 and three repeats the values are 0,-50,0,50, 0,-37.5,0,37.5, 0,-25,0,25
        // and a final 0, which makes thirteen keyframes spread over the duration.
        repeat(repeatCount) { index ->
            // base shake
            keyframes += 0f
            keyframes += -offset * (1 - index * damping)
            keyframes += 0f
            keyframes += offset * (1 - index * damping)
        }
        // append the last reset
        keyframes += 0f

        ValueAnimator.ofFloat(*keyframes.toFloatArray())?.apply {
            addUpdateListener {
                // Overwrites translationX instead of adding to it, so the view ends at exactly 0.
                view.translationX = it.animatedValue as Float
            }
        }?.run {
            this.interpolator = interpolator
            this.duration = duration
            start()
        }
    }
}
