/*
 * Draws a horizontal progress bar that advances by itself. It has a two-layer background line
 * across the view's vertical centre and a gradient progress line on top. Setters replace the
 * colours, max or progress and request a redraw. Each onDraw then steps progress by one and
 * schedules the next frame until it reaches 99. Every method wraps its body in runCatching, so an
 * exception prints a stack trace and skips the rest of that call.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import callbacks.SwipeListener

class SeekbarSplashView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var bgPaint: Paint? = null
    private var progressPaint: Paint? = null
    private val bounds = RectF()
    val trackPath = Path()
    /**
     * Stays 0 until setMax is called, and onDraw divides by it, so set a positive max before the
     * first draw.
     */
    private var max = 0
    private var progress = 50
    private var shaderApplied = false

    private var lineWidth = 0f
    private var progressStrokeWidth = 0f
    private var edgePadding = 0f
    private var layoutPending = true

    init {
        runCatching {
            // Sized from screen width, not view width: on a 1080 px screen unit is 10.8, so the
            // track is about 36 px thick and the progress line about 24 px thick.
            val unit = resources.displayMetrics.widthPixels / 100.toFloat()
            lineWidth = unit * 3.33f
            progressStrokeWidth = unit * 2.22f
            edgePadding = lineWidth
            bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.style = Paint.Style.FILL
                strokeJoin = Paint.Join.ROUND
                strokeCap = Paint.Cap.ROUND
            }
            progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.style = Paint.Style.FILL
                strokeJoin = Paint.Join.ROUND
                strokeCap = Paint.Cap.ROUND
            }
        }.onFailure { it.printStackTrace() }
    }

    private var swipeListener: SwipeListener? = null

    fun setSwipe(listener: SwipeListener?) {
        swipeListener = listener
    }

    /**
     * onDraw reads indexes 0 and 1, so an array with fewer than two colours aborts the draw and
     * halts the animation.
     */
    private var bgColors = intArrayOf(Color.TRANSPARENT, Color.parseColor("#E36E00"))

    private var progressColors = intArrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"))

    fun setColorBg(colors: IntArray) {
        runCatching {
            bgColors = colors
            invalidate()
        }.onFailure { it.printStackTrace() }
    }

    fun setColorProgress(colors: IntArray) {
        runCatching {
            progressColors = colors
            invalidate()
        }.onFailure { it.printStackTrace() }
    }

    fun setMax(max: Int) {
        runCatching {
            this.max = max
            invalidate()
        }.onFailure { it.printStackTrace() }
    }

    fun setProgress(progress: Int) {
        runCatching {
            this.progress = progress
            invalidate()
        }.onFailure { it.printStackTrace() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        runCatching {
            bgPaint?.let { paint ->
                paint.color = bgColors[0]
                paint.strokeWidth = lineWidth
                canvas.drawLine(edgePadding, height / 2f, (width - edgePadding), height / 2f, paint)
                paint.color = bgColors[1]
                // This thinner line covers the middle of the first one, so colour 0 shows as a
                // border around colour 1.
                paint.strokeWidth = (lineWidth * 2) / 3
                canvas.drawLine(edgePadding, height / 2f, (width - edgePadding), height / 2f, paint)
            }

            // The gradient is built once from the height at the first draw, and later
            // setColorProgress calls leave the shader unchanged.
            if (!shaderApplied) {
                progressPaint?.shader = LinearGradient(
                    0f, 0f, 0f, height.toFloat(),
                    progressColors, null, Shader.TileMode.CLAMP
                )
                shaderApplied = true
            }
            progressPaint?.let { paint ->
                paint.strokeWidth = progressStrokeWidth
                // With width 1000, edgePadding 36, max 100 and progress 50, the end is 928 * 50 /
                // 100 + 36 = 500, which is the centre.
                val progressEndX = (width - edgePadding * 2) * progress / max + edgePadding
                canvas.drawLine(edgePadding, height / 2f, progressEndX, height / 2f, paint)
            }

            // Khi progress < 99, tiếp tục tăng dần
            if (progress < 99) {
                // From the default 50 this takes 49 frames, about 1.2 s, to reach 99, and calling
                // setProgress with 99 or more stops it.
                progress++
                postInvalidateDelayed(25)
            } else {
                // no callback is invoked once the progress is complete
                swipeListener?.let { }
            }
        }.onFailure { it.printStackTrace() }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        runCatching {
            // Runs only once, building a band lineWidth tall, centred vertically and inset 2 ×
            // lineWidth on each side, so later resizes don't rebuild trackPath.
            if (layoutPending) {
                layoutPending = false
                bounds.set(
                    lineWidth * 2,
                    (height - lineWidth) / 2,
                    width - lineWidth * 2,
                    (height + lineWidth) / 2
                )
                trackPath.addRoundRect(bounds, lineWidth / 2f, lineWidth / 2f, Path.Direction.CW)
            }
        }.onFailure { it.printStackTrace() }
    }
}
