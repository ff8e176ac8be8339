package com.rallelio.aiimage.customview.viewpagerdotsindicator

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A horizontal list inside a vertical scroll: it keeps horizontal drags for itself and leaves
 * vertical ones to its parent.
 */
class HorizontalRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {
    private var startX = 0f
    private var startY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val horizontal = abs(e.x - startX) > abs(e.y - startY)
                parent?.requestDisallowInterceptTouchEvent(horizontal)
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
