/*
 * Shows a centered, full-width dialog with a generate button, a close button and an optional
 * pro-purchase button that is visible only when the remote flag "enable_iap" is on and the user is
 * not pro. Generate calls onClickAds and then dismisses. Any dismissal runs onDismiss through the
 * dismiss listener. Once layout is done, an endless animator slides the image across the generate
 * button, and on each repeat a coroutine pauses the slide while the button shakes. onStart and
 * onStop share that animator and coroutine scope, starting the animator on show and cancelling
 * both on stop.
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
import com.rallelio.aiimage.databinding.DialogChooseCanvasBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChooseCanvasDialog(
    context: Context,
    private val onClickAds: () -> Unit = {},
    private val onDismiss: () -> Unit = {}
) :
    BaseDialog(context) {
    private lateinit var binding: DialogChooseCanvasBinding
    // Stays null until animationEffect runs after layout. onStart uses it to start the slide when
    // the dialog becomes visible again.
    private var slideAnimator: ObjectAnimator? = null
    // Main dispatcher keeps pause, resume and translation on the UI thread. SupervisorJob plus
    // cancelChildren in onStop leaves the scope usable for later repeats.
    private val effectScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onStart() {
        super.onStart()
        // A cancelled animator reports not started, so it restarts from its first frame after the
        // dialog comes back.
        slideAnimator?.let { if (!it.isStarted) it.start() }
    }

    override fun onStop() {
        slideAnimator?.cancel()
        effectScope.coroutineContext.cancelChildren()
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(R.color.transparent)

        binding = DialogChooseCanvasBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val horizontalMargin = context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._16sdp)
        // The cast throws if the root carries another LayoutParams type. The margins inset the
        // match-parent window width by 16sdp per side.
        val rootParams = binding.root.layoutParams as FrameLayout.LayoutParams
        rootParams.setMargins(horizontalMargin, 0, horizontalMargin, 0)
        binding.root.layoutParams = rootParams

        // Posting defers the setup until after layout, so the widths read in animationEffect are
        // not zero.
        binding.btnGenerate.post {
            animationEffect(binding.btnGenerate, binding.imgTransaction)
        }
        binding.btnGenerate.setOnClickListener {
            onClickAds.invoke()
            dismiss()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
        setOnDismissListener {
            onDismiss.invoke()
        }
        binding.btnPro.setOnClickListener {
            Utils.unwrap(context).buyProIAP(false)
        }
        if (SharedPreferencesUtils.getRemoteBoolean("enable_iap") && !SharedPreferencesUtils.isPro()) {
            binding.btnPro.visibility = View.VISIBLE
        } else {
            binding.btnPro.visibility = View.GONE
        }

    }

    // Slides the target view across the anchor endlessly; on each repeat the
    // slide pauses while the anchor shakes, then continues.
    private fun animationEffect(anchorView: View, targetView: View) {
        val anchorWidth = anchorView.width
        val targetWidth = targetView.width

        // With a 40px image and a button 300px wide, 60px high and padded 20px per side, the slide
        // runs from -40 to 300-40+30 = 290.
        val animator = ObjectAnimator.ofFloat(
            targetView,
            "translationX",
            -targetWidth.toFloat(),
            anchorWidth - (anchorView.paddingStart + anchorView.paddingEnd) + anchorView.height / 2f
        )
        animator.duration = 2000L
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        slideAnimator = animator

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                // The shake is started without waiting for it, so delay(1000) matches its default
                // 1000ms duration before the slide resumes.
                effectScope.launch {
                    animator.pause()
                    animateHorizontalShake(anchorView, 50f)
                    delay(1000)
                    animator.resume()
                }
            }
        })

        // If the dialog is not showing yet, onStart starts the animator later.
        if (isShowing) animator.start()
    }

    fun animateHorizontalShake(
        view: View,
        offset: Float,
        repeatCount: Int = 3,
        dampingRatio: Float? = null,
        duration: Long = 1000L,
        interpolator: Interpolator = AccelerateDecelerateInterpolator()
    ) {
        // The default damping is 1/(repeatCount+1). With repeatCount 3 that is 0.25, so amplitudes
        // shrink to 100%, 75% and 50%.
        val dRatio = dampingRatio ?: (1f / (repeatCount + 1))

        val points = mutableListOf<Float>()
        // With offset 50 and 3 repeats the keyframes are 0,-50,0,50,0,-37.5,0,37.5,0,-25,0,25 and
        // a final 0, which ends the view at rest.
        for (i in 0 until repeatCount) {
            points.add(0f)
            points.add(-offset * (1 - i * dRatio))
            points.add(0f)
            points.add(offset * (1 - i * dRatio))
        }
        points.add(0f)

        val animator = ValueAnimator.ofFloat(*points.toFloatArray())
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            view.translationX = value
        }
        // The interpolator eases the whole keyframe sequence as one run, not each swing
        // separately.
        animator.interpolator = interpolator
        animator.duration = duration
        animator.start()
    }

}
