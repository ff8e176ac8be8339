/*
 * ChooseStyleDialog shows a centered, full-width prompt whose title, body and button text are
 * picked by typeDialog. Its generate button calls onClickAds and closes the dialog, and every
 * close runs onDismiss. A shine view sweeps across the generate button in an endless loop, and at
 * each restart the sweep pauses while the button shakes. The sweep animator and the main-thread
 * coroutine scope are shared state: onStart restarts the sweep and onStop cancels it along with
 * any pending shake coroutine.
 */
package com.rallelio.aiimage.dialog

import android.annotation.SuppressLint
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
import com.rallelio.aiimage.databinding.DialogChooseStyleBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * typeDialog is compared against the companion constants 1 to 7, and any other value, including
 * the default 0, keeps the texts from the layout.
 */
class ChooseStyleDialog(
    context: Context,
    private val typeDialog: Int = 0,
    private val onClickAds: () -> Unit = {},
    private val onDismiss: () -> Unit = {},
) :
    BaseDialog(context) {
    /**
     * 1 - upscale right size
     * 2 - select ai enchance
     * 3- enhance X2
     * 4 - enhance x4
     * 5  - recolor
     * 6 - download
     * 7 - choose canvas
     * */

    private lateinit var binding: DialogChooseStyleBinding

    // Stays null until animationEffect runs after the first layout pass, so the first onStart
    // finds nothing to start.
    private var shineAnimator: ObjectAnimator? = null

    // Runs on the main dispatcher because its coroutines pause and resume a view animator and move
    // views. Only its children are cancelled, so the scope can launch again after a later onStart.
    private val shakeScope = CoroutineScope(Dispatchers.Main)

    override fun onStart() {
        super.onStart()
        // Restarts the sweep from its first frame when the dialog becomes visible again after
        // onStop cancelled it.
        shineAnimator?.start()
    }

    override fun onStop() {
        shineAnimator?.cancel()
        // Cancelling the children stops a shake coroutine waiting in delay, so it cannot resume
        // the sweep after the dialog has stopped.
        shakeScope.coroutineContext.cancelChildren()
        super.onStop()
    }

    companion object{
        const val TYPE_WATCH_UPSCALE_RIGHT_SIZE = 1
        const val TYPE_WATCH_SELECT_AI_ENHANCE = 2
        const val TYPE_X2 = 3
        const val TYPE_X4 = 4
        const val TYPE_RECOLOR = 5
        const val TYPE_DOWNLOAD = 6
        const val TYPE_CHOOSE_CANVAS = 7
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        window?.setBackgroundDrawableResource(R.color.transparent)

        binding = DialogChooseStyleBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        window?.setGravity(Gravity.CENTER)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Sets a 16sdp inset on the left and right of the full-width window. The cast expects the
        // content parent to give FrameLayout params.
        val margin = context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._16sdp)
        val layoutParams = binding.root.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(margin, 0, margin, 0)
        binding.root.layoutParams = layoutParams
        // The when has no else branch, so an unmatched type leaves all three texts as the layout
        // sets them.
        when (typeDialog) {
            TYPE_WATCH_UPSCALE_RIGHT_SIZE -> {
                binding.tvTitle.text = context.getString(com.rallelio.aiimage.R.string.abc_upscale_size_choose)
                binding.tvContent.text = context.getString(com.rallelio.aiimage.R.string.abc_upscale_size_choose_title)
                binding.textGenerate.text = context.getString(com.rallelio.aiimage.R.string.abc_upscale_size_choose)
            }
            TYPE_WATCH_SELECT_AI_ENHANCE -> {
                binding.tvTitle.text = context.getString(com.rallelio.aiimage.R.string.abc_select_ai_enchance_choose)
                binding.tvContent.text = context.getString(com.rallelio.aiimage.R.string.abc_select_ai_enchance_title)
                binding.textGenerate.text = context.getString(com.rallelio.aiimage.R.string.abc_select_ai_enchance_choose)
            }

            // X2 and X4 differ only in their title and share the body and button text of the AI
            // enhance type.
            TYPE_X2 ->  {
                binding.tvTitle.text = context.getString(com.rallelio.aiimage.R.string.enhance_x2)
                binding.tvContent.text = context.getString(com.rallelio.aiimage.R.string.abc_select_ai_enchance_title)
                binding.textGenerate.text = context.getString(com.rallelio.aiimage.R.string.abc_select_ai_enchance_choose)
            }
            TYPE_X4 ->  {
                binding.tvTitle.text = context.getString(com.rallelio.aiimage.R.string.enhance_x4)
                binding.tvContent.text = context.getString(com.rallelio.aiimage.R.string.abc_select_ai_enchance_title)
                binding.textGenerate.text = context.getString(com.rallelio.aiimage.R.string.abc_select_ai_enchance_choose)
            }
            TYPE_RECOLOR -> {
                binding.tvTitle.text = context.getString(com.rallelio.aiimage.R.string.recolor_title_choose)
                binding.tvContent.text = context.getString(com.rallelio.aiimage.R.string.recolor_content_choose)
                binding.textGenerate.text = context.getString(com.rallelio.aiimage.R.string.recolor_title_choose)
            }
            TYPE_DOWNLOAD -> {
                binding.tvTitle.text = context.getString(com.rallelio.aiimage.R.string.download_image)
                binding.tvContent.text = context.getString(com.rallelio.aiimage.R.string.download_image_title)
                binding.textGenerate.text = context.getString(com.rallelio.aiimage.R.string.download_image)
            }

            TYPE_CHOOSE_CANVAS -> {
                binding.tvTitle.text = context.getString(com.rallelio.aiimage.R.string.abc_choose_canvas)
                binding.tvContent.text = context.getString(com.rallelio.aiimage.R.string.dialog_watch_ads_choose_canvas)
                binding.textGenerate.text = context.getString(com.rallelio.aiimage.R.string.abc_choose_canvas)
            }

        }

        // Posting waits until the button and shine view are measured, because the sweep range is
        // computed from their widths and height.
        binding.btnGenerate.post {
            animationEffect(parent = binding.btnGenerate, view = binding.imgTransaction)
        }
        // onClickAds runs while the dialog is still showing. The dismiss() that follows then fires
        // the dismiss listener, so a tap on this button triggers both callbacks.
        binding.btnGenerate.setOnClickListener {
            onClickAds()
            dismiss()
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        // The listener fires on every way of closing, including the buttons and a cancel, because
        // cancelling also dismisses.
        setOnDismissListener {
            onDismiss()
        }
        binding.btnPro.setOnClickListener {
            Utils.unwrap(context).buyProIAP(false)
        }
        // The button is GONE unless the remote "enable_iap" flag is on and the user is not pro, so
        // it takes no space when hidden.
        if (SharedPreferencesUtils.getRemoteBoolean("enable_iap") && !SharedPreferencesUtils.isPro()) {
            binding.btnPro.visibility = View.VISIBLE
        } else {
            binding.btnPro.visibility = View.GONE
        }
    }

    // The sweep starts with the view one full width to the left of its rest position and ends past
    // the button's inner width plus half its height. For example, with width 300, padding 20 on
    // each side and height 60, the end is 260 + 30 = 290.
    private fun animationEffect(parent: View, view: View) {
        val startX = 0f
        // Tạo ObjectAnimator
        val parentSize =
            parent.width - parent.paddingStart - parent.paddingEnd + (parent.getHeight() / 2f)
        val moveAnimator =
            ObjectAnimator.ofFloat(view, "translationX", startX - view.width, parentSize).apply {
                duration = 2000L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART

                // This fires every 2 s when a pass restarts. animateHorizontalShake returns as
                // soon as its animator starts, so the 1 s delay is what holds the sweep paused for
                // the length of the shake.
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationRepeat(animation: Animator) {
                        super.onAnimationRepeat(animation)
                        shakeScope.launch {
                            this@apply.pause()
                            animateHorizontalShake(
                                parent,
                                50f,
                                repeatCount = 3,
                                duration = 1000L,
                                interpolator = AccelerateDecelerateInterpolator()
                            )
                            delay(1000L)
                            this@apply.resume()
                        }
                    }
                })
            }

        // The animator is kept so that onStart and onStop can restart and cancel it.
        shineAnimator = moveAnimator
        moveAnimator.start()
    }

    // Builds keyframes that swing left and right and shrink by a fixed step, then plays them all
    // within one duration, with the interpolator easing the whole sequence. For example, offset 50
    // and repeatCount 3 give 0, -50, 0, 50, 0, -37.5, 0, 37.5, 0, -25, 0, 25, 0.
    fun animateHorizontalShake(
        view: View,
        offset: Float,
        repeatCount: Int = 3,
        dampingRatio: Float? = null,
        duration: Long = 1000L,
        interpolator: Interpolator = AccelerateDecelerateInterpolator()
    ) {
        // The default step 1/(repeatCount+1) keeps the last swing nonzero: with 3 repeats the
        // decays are 1, 0.75 and 0.5.
        val ratio = dampingRatio ?: (1f / (repeatCount + 1))

        val animatorValues = mutableListOf<Float>()

        repeat(repeatCount) { i ->
            val decay = 1 - i * ratio
            animatorValues.add(0f)
            animatorValues.add(-offset * decay)
            animatorValues.add(0f)
            animatorValues.add(offset * decay)
        }
        animatorValues.add(0f) // end at 0

        // The update listener writes translationX directly, and the final keyframe puts the view
        // back at 0.
        ValueAnimator.ofFloat(*animatorValues.toFloatArray()).apply {
            addUpdateListener { animation ->
                view.translationX = animation.animatedValue as Float
            }
            this.interpolator = interpolator
            this.duration = duration
            start()
        }
    }
}
