/*
 * Keeps the photo's offset inside a larger frame and turns that offset into a preview and into
 * margin numbers. The constructor sizes the frame, centres the photo, allocates one preview bitmap
 * and installs a touch listener. Each drag calls moveBy, which clamps the offset and calls draw to
 * repaint that same preview. getImageLocation reads the current offset.
 */
package com.rallelio.aiimage.customview.viewpagerdotsindicator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.widget.ImageView
import com.rallelio.aiimage.model.remote.request.LocationData
import kotlin.math.roundToInt

/**
 * The expand frame: scaleBitmap sits inside a frame of the chosen aspect ratio (by default the
 * original photo's), starting centred, and can be dragged within it. getImageLocation gives the
 * empty margins around it, in scaleBitmap's pixels, which the AI fills.
 */
@SuppressLint("ClickableViewAccessibility")
class ImageManipulator(
    context: Context,
    private val addImageCustom: ImageView,
    originalBitmap: Bitmap,
    val scaleBitmap: Bitmap,
    aspectRatio: Float = originalBitmap.width.toFloat() / originalBitmap.height,
) {
    private val frameWidth: Int
    private val frameHeight: Int
    private var left: Int
    private var top: Int
    private val framePaint = Paint().apply { color = Color.parseColor("#3A3A3A") }
    private val preview: Bitmap
    private val previewScale: Float

    init {
        val imageRatio = scaleBitmap.width.toFloat() / scaleBitmap.height
        // The frame grows along one axis only. For an 800x600 photo and a ratio of 16/9, 1.78 >=
        // 1.33, so the height stays 600 and the width becomes round(600 x 1.78) = 1067, which
        // gives left = 133. maxOf keeps the frame from ever being smaller than the photo.
        if (aspectRatio >= imageRatio) {
            frameHeight = scaleBitmap.height
            frameWidth = maxOf(scaleBitmap.width, (scaleBitmap.height * aspectRatio).roundToInt())
        } else {
            frameWidth = scaleBitmap.width
            frameHeight = maxOf(scaleBitmap.height, (scaleBitmap.width / aspectRatio).roundToInt())
        }
        left = (frameWidth - scaleBitmap.width) / 2
        top = (frameHeight - scaleBitmap.height) / 2
        // This caps the preview's longer side at 1024 pixels: 1024 / 1067 is about 0.96, so the
        // preview is 1024 x 576.
        previewScale = minOf(1f, 1024f / maxOf(frameWidth, frameHeight))
        preview = Bitmap.createBitmap(
            maxOf(1, (frameWidth * previewScale).roundToInt()),
            maxOf(1, (frameHeight * previewScale).roundToInt()),
            Bitmap.Config.ARGB_8888
        )
        draw()
        var lastX = 0f
        var lastY = 0f
        addImageCustom.setOnTouchListener { view, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.x
                    lastY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    // View pixels to frame pixels: the preview fills the view's width.
                    val toFrame = frameWidth.toFloat() / maxOf(1, view.width)
                    // For a 540-pixel-wide view the factor is 1067 / 540, about 1.98, so a
                    // 10-pixel drag moves the photo about 20 frame pixels.
                    moveBy(((event.x - lastX) * toFrame).roundToInt(), ((event.y - lastY) * toFrame).roundToInt())
                    lastX = event.x
                    lastY = event.y
                }
            }
            true
        }
    }

    /** Moves the photo inside the frame, never past its edges. */
    fun moveBy(dx: Int, dy: Int) {
        // The range runs from 0 to the spare width, 0..267 in the example. On an axis with no
        // spare room the range is 0..0, so the photo cannot move along it.
        left = (left + dx).coerceIn(0, frameWidth - scaleBitmap.width)
        top = (top + dy).coerceIn(0, frameHeight - scaleBitmap.height)
        draw()
    }

    /**
     * With left = 133, right = 1067 - 800 - 133 = 134, so left and right always add up to the
     * spare width.
     */
    fun getImageLocation(): LocationData = LocationData(
        top = top,
        right = frameWidth - scaleBitmap.width - left,
        bottom = frameHeight - scaleBitmap.height - top,
        left = left
    )

    private fun draw() {
        val canvas = Canvas(preview)
        // Clearing and refilling the reused bitmap repaints it from scratch. The scale below lets
        // left and top stay in frame pixels.
        canvas.drawColor(Color.TRANSPARENT, android.graphics.PorterDuff.Mode.CLEAR)
        canvas.drawRect(0f, 0f, preview.width.toFloat(), preview.height.toFloat(), framePaint)
        canvas.save()
        canvas.scale(previewScale, previewScale)
        canvas.drawBitmap(scaleBitmap, left.toFloat(), top.toFloat(), null)
        canvas.restore()
        addImageCustom.setImageBitmap(preview)
    }
}
