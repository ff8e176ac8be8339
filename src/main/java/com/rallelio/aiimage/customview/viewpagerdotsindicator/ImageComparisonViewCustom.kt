/*
 * Shows two bitmaps inside the view's rounded bounds, split by a vertical divider. The before
 * image fills the view, and the after image is drawn only to the right of the divider, with a
 * line, two labels and a handle icon on top. Images come from styled attributes, resource ids or
 * URLs loaded through Glide. loadImages fetches both URLs, reports their sizes through
 * callbackShimmer, then starts an endless back-and-forth slide of the divider. A touch takes over
 * the divider until release, and dividerPosition is the state that onDraw reads and both the
 * animator and touch handling write.
 */
package com.rallelio.aiimage.customview.viewpagerdotsindicator

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.content.res.AppCompatResources

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rallelio.aiimage.R

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ImageComparisonViewCustom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    /**
     * When true, onTouchEvent returns false at once, so dragging is ignored and any running slide
     * continues.
     */
    private var isClickable = false

    private var beforeText : String = "Before"
    private var afterText : String = "After"

    private var showText : Boolean = true
    private var showIcon : Boolean = true
    private val path = Path()
    private val paint = Paint()
    private val linePaint = Paint().apply {
        color = Color.WHITE
        strokeWidth = 2f
        isAntiAlias = true
    }
    private val textPaint = Paint().apply {
        color = Color.WHITE
        textSize = 48f
        typeface = Typeface.DEFAULT_BOLD
        textAlign = Paint.Align.CENTER
        setShadowLayer(8f, 2f, 2f, Color.BLACK)

    }
    /**
     * Fraction of the width where the divider sits; setDividerPosition keeps it within -0.1..1.1.
     */
    private var dividerPosition = 0.5f
    /**
     * Null until startAutoSlide first runs; touch and detach use it to cancel the slide, and
     * attach uses it to decide whether to restart.
     */
    private var animator: android.animation.ValueAnimator? = null

    /**
     * Direction of the next slide, flipped only when a slide ends while no finger is down.
     */
    private var isMovingRight = true
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; while set, animator updates and the
     * chained restart are ignored.
     */
    private var isUserDragging = false


    /**
     * Called by loadImages with true and both sizes when both bitmaps load, or with false and
     * empty strings otherwise, including when an exception is caught.
     */
    var callbackShimmer : (result : ShimmerResult)->Unit = {

    }

    /**
     * The size strings have the form width x height plus "px", e.g. "1024x768px".
     */
    data class ShimmerResult(
        val result : Boolean,
        val sizeOri : String,
        val sizeNew : String
    )

    fun setClickView(isClick : Boolean){
        isClickable = isClick
        invalidate()
    }

    /**
     * Returns without loading unless the view's context is a live Activity. callbackShimmer runs
     * both when the bitmap arrives and when Glide clears the target.
     */
    fun beforeImageBitmap(
        url: String,
        callbackShimmer: () -> Unit = {}
    ) {
        val context = context
        // Only load while hosted by a live activity
        if (context !is Activity || context.isDestroyed) {
            return
        }
        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    beforeImage = resource
                    callbackShimmer()
                    invalidate()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    callbackShimmer()
                }
            })
    }
    /**
     * Uses the same Activity check, but here callbackShimmer runs only from onLoadCleared, not
     * when the bitmap is ready.
     */
    fun afterImageBitmap(
        url: String,
        callbackShimmer: () -> Unit = {}
    ) {
        val context = context
        // Only load while hosted by a live activity
        if (context !is Activity || context.isDestroyed) {
            return
        }
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    afterImage = resource
                    invalidate()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    callbackShimmer()
                }
            })
    }
    /**
     * Both downloads run as concurrent children on the main dispatcher, so the wait is roughly the
     * slower of the two. afterBitmap, the size report and the auto slide all require both bitmaps
     * to be non-null.
     */
    fun loadImages(
        beforeUrl: String,
        afterUrl: String,
        afterBitmap: (bitmap: Bitmap) -> Unit = {}
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val before = async { loadBitmap(beforeUrl) }
                val after = async { loadBitmap(afterUrl) }
                val beforeResult = before.await()
                val afterResult = after.await()
                beforeImage = beforeResult
                afterImage = afterResult
                // loadBitmap returns null on failure or when no live Activity hosts the view,
                // which lands here in the false branch.
                if (beforeImage != null && afterImage != null) {
                    afterBitmap.invoke(afterImage!!)
                    val sizeBef = "${beforeImage!!.width}x${beforeImage!!.height}px"
                    val sizeAft = "${afterImage!!.width}x${afterImage!!.height}px"
                    callbackShimmer.invoke(ShimmerResult(true, sizeBef, sizeAft))
                    startAutoSlide()
                } else {
                    callbackShimmer.invoke(ShimmerResult(false, "", ""))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callbackShimmer.invoke(ShimmerResult(false, "", ""))
            }
        }
    }

    /**
     * Turns Glide's callback into a suspend call: it resumes with the bitmap on success, and with
     * null on failure or when the context is not a live Activity. onLoadCleared does not resume.
     */
    suspend fun loadBitmap(imageUrl: String): Bitmap? = suspendCoroutine { continuation ->
        val context = context
        if (context !is Activity || context.isDestroyed) {
            continuation.resume(null)
            return@suspendCoroutine
        }
        Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    continuation.resume(resource)
                }

                @SuppressLint("MissingSuperCall")
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    continuation.resume(null)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    // Ảnh trước và sau khi xử lý
    private var beforeImage: Bitmap? = null
    private var afterImage: Bitmap? = null
    private var cornerRadius = 0f

    private var dragHandle: Drawable? = null

    /**
     * Resource id 0 means the attribute is absent and leaves that bitmap null. Missing label text
     * falls back to string resources, the flags default to true and the radius defaults to 0.
     */
    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.ImageComparisonView, 0, 0).run {
            try {
                val beforeRes = getResourceId(R.styleable.ImageComparisonView_beforeImage, 0)
                val afterRes = getResourceId(R.styleable.ImageComparisonView_afterImage, 0)
                beforeText = getString(R.styleable.ImageComparisonView_beforeText)?: context.getString(R.string.abc_before)
                afterText = getString(R.styleable.ImageComparisonView_afterText) ?:context.getString(R.string.abc_after)
                showText = getBoolean(R.styleable.ImageComparisonView_showText, true)
                showIcon = getBoolean(R.styleable.ImageComparisonView_showIcon, true)
                cornerRadius = getDimension(R.styleable.ImageComparisonView_cornerRadius, 0f)

                if (beforeRes != 0) beforeImage =
                    BitmapFactory.decodeResource(resources, beforeRes)
                if (afterRes != 0) afterImage = BitmapFactory.decodeResource(resources, afterRes)
                dragHandle = AppCompatResources.getDrawable(context, R.drawable.ic_arrow_lef_right)
            } finally {
                // Placed in finally so the TypedArray is recycled even if decoding a resource
                // throws.
                recycle()
            }
        }
    }

    /**
     * Decodes synchronously on the calling thread and replaces the current image.
     */
    fun beforeImageBitmap(resourceId: Int) {
        beforeImage = BitmapFactory.decodeResource(resources, resourceId)
        invalidate()
    }

    fun afterImageBitmap(resourceId: Int) {
        afterImage = BitmapFactory.decodeResource(resources, resourceId)
        invalidate()
    }

    /**
     * For example, 1.5 becomes 1.1 and -0.3 becomes -0.1, so the divider can sit just outside the
     * view.
     */
    fun setDividerPosition(position: Float) {
        dividerPosition = position.coerceIn(-0.1f, 1.1f)
        invalidate()
    }

    // Tự động kéo qua kéo lại chậm
    private fun startAutoSlide() {
        // The targets lie just past the edges, so the divider fully clears the image before
        // turning back.
        val target = if (isMovingRight) 1.01f else -0.01f
        // Duration is 2000 ms per full width of travel. From 0.5 toward 1.01 that gives 0.51 ×
        // 2000 = 1020 ms, and a full sweep between the targets takes 2040 ms.
        val duration = (abs(target - dividerPosition) * 2000).toLong()

        animator = ValueAnimator.ofFloat(dividerPosition, target).apply {
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                if (!isUserDragging) {
                    setDividerPosition(it.animatedValue as Float)
                }
            }
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {}
                // Chains the next slide in the opposite direction to create the endless ping-pong.
                // The chain is skipped while a finger is down, and ACTION_UP restarts it instead.
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    if (!isUserDragging) {
                        isMovingRight = !isMovingRight
                        startAutoSlide()
                    }
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            })
            start()
        }
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    private fun stopAutoSlide() {
        animator?.cancel()
    }

    /**
     * Listeners are removed first, so the end callback that cancel delivers cannot chain a new
     * slide on a detached view.
     */
    override fun onDetachedFromWindow() {
        animator?.removeAllListeners()
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Restarts only if a slide has run before, so a view whose URLs were never loaded stays still
     * after reattachment.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (animator != null && !isUserDragging) {
            startAutoSlide()
        }
    }

    /**
     * Drawing order is: before image, the right part of the after image, then line, labels and
     * icon. Everything is clipped to the rounded rectangle.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width
        val height = height
        // For example, dividerPosition 0.25 on an 800 px view gives a splitX of 200.
        val splitX = (dividerPosition * width).toInt()

        // ✅ Rounded path clipping
        path.reset()
        path.addRoundRect(
            0f, 0f,
            width.toFloat(), height.toFloat(),
            cornerRadius, cornerRadius,
            Path.Direction.CW
        )
        canvas.clipPath(path)

        // Vẽ cả 2 ảnh bằng cách resize về cùng kích thước
        if (beforeImage != null && afterImage != null) {
            // Both bitmaps are stretched to the view size, ignoring aspect ratio, so one Rect can
            // serve as both source and destination and the two images line up pixel for pixel.
            val beforeResized = Bitmap.createScaledBitmap(beforeImage!!, width, height, true)
            val afterResized = Bitmap.createScaledBitmap(afterImage!!, width, height, true)

            canvas.drawBitmap(beforeResized, 0f, 0f, paint)
            // Identical source and destination rects draw only the columns right of splitX. When
            // splitX is at or beyond the width, the rect is empty and only the before image shows.
            canvas.drawBitmap(
                afterResized,
                Rect(splitX, 0, width, height),
                Rect(splitX, 0, width, height),
                paint
            )
        }

        // Vẽ đường chia
        canvas.drawLine(splitX.toFloat(), 0f, splitX.toFloat(), height.toFloat(), linePaint)
        if(showText) {
            // The labels sit 120 px either side of the divider, with the baseline 80 px from the
            // top and centred by textPaint, so they move with the divider.
            canvas.drawText(beforeText, splitX - 120f, 80f, textPaint)
            canvas.drawText(afterText, splitX + 120f, 80f, textPaint)
        }
        if(showIcon){
            dragHandle?.let { drawable ->
                val iconWidth = drawable.intrinsicWidth
                val iconHeight = drawable.intrinsicHeight
                // Centres the icon on the divider horizontally and on the view vertically, using
                // its intrinsic size.
                val iconX = splitX - iconWidth / 2
                val iconY = height / 2 - iconHeight / 2

                // save and restore undo the translate, so the canvas state after the icon is
                // unchanged.
                canvas.save()
                canvas.translate(iconX.toFloat(), iconY.toFloat())
                drawable.setBounds(0, 0, iconWidth, iconHeight)
                drawable.draw(canvas)
                canvas.restore()
            }
        }

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isClickable){
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Set before cancelling because ValueAnimator.cancel also delivers onAnimationEnd.
                // With the flag already true, that listener neither flips direction nor starts a
                // new slide.
                isUserDragging = true
                stopAutoSlide()
            }
            MotionEvent.ACTION_MOVE -> {
                // Converts the finger's x to a fraction, e.g. x 600 on an 800 px view gives 0.75;
                // positions outside the view are clamped.
                setDividerPosition(event.x / width)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                isUserDragging = false
                // The new slide starts from the released position and keeps the unflipped
                // isMovingRight direction.
                startAutoSlide()
            }
        }
        // Returning true, including for ACTION_DOWN, keeps the rest of the gesture coming to this
        // view.
        return true
    }
}
