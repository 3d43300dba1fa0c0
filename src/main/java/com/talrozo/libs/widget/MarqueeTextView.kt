/*
 * Draws one line of text set through XML attributes, centred vertically, with horizontal fading
 * edges. The init block reads the styled attributes, then initPaint copies them into the shared
 * Paint and caches the text bounds. onMeasure sizes the view from the measured text width and
 * those cached bounds, and onDraw clips to the visible window at the current scroll offset before
 * drawing at an x chosen by the alignment. reset clears pending handler work, ends the animator
 * and scrolls back to the origin, and it also runs on detach.
 */
package com.talrozo.libs.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.talrozo.libs.R
import kotlin.math.min

class MarqueeTextView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attributeSet, defStyleAttr) {
    /**
     * Shared by measuring and drawing; onDraw rewrites its textAlign on every frame.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Filled once by initPaint; its height, not the font metrics, sets the wrap-content height in
     * onMeasure.
     */
    private var textBounds: Rect = Rect()
    private var textColor: Int = Color.BLACK
    private var textSize: Float = SizeUtils.sp2px(14f).toFloat()

    /** 是否循环运动 */
    private var loop: Boolean = true
    private var enableFadeEdge: Boolean = true //是否启用渐褪边
    private var speed: Float = 1f
    private var scrollDelay: Long = 400L //滚动延迟
    private var textAlign: Paint.Align = Paint.Align.LEFT //文字水平对齐方式
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var ready: Boolean = true
    private var text: String? = null
    private var textBold: Boolean = false
    private var maxWidth: Int = 0

    private var typefacePath: String? = null //字体文件路径

    /**
     * 持续时间
     */
    private var duration: Int = 0

    /** 最大持续时间 */
    private var maxDuration: Int = 0

    private var letterSpacing: Float = 0f

    /** 正在滚动 */
    private var scrolling: Boolean = false
    var animator: ValueAnimator? = null
    var onMoveEnd: ((time: Long) -> Unit)? = null
    override fun isPaddingOffsetRequired(): Boolean {
        // True only while an animator exists and is running with fading enabled; the right fade
        // strength follows this value.
        return enableFadeEdge && animator?.isRunning == true
    }

    override fun getLeftFadingEdgeStrength(): Float {
        // The left fade depends only on overflow, even when nothing animates; for example, 300 px
        // of text in a 200 px view gives 0.5.
        return if (enableFadeEdge && isOverflowing()) 0.5f else 0f
    }

    override fun getRightFadingEdgeStrength(): Float {
        return if (isPaddingOffsetRequired()) 0.5f else 0f
    }

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MarqueeTextView)
        text = typedArray.getString(R.styleable.MarqueeTextView_mtv_text)
        textBold = typedArray.getBoolean(R.styleable.MarqueeTextView_mtv_textBold, textBold)
        textColor = typedArray.getColor(R.styleable.MarqueeTextView_mtv_textColor, textColor)
        textSize =
            typedArray.getDimensionPixelSize(R.styleable.MarqueeTextView_mtv_textSize, textSize.toInt()).toFloat()
        maxWidth = typedArray.getDimensionPixelSize(R.styleable.MarqueeTextView_mtv_maxWidth, maxWidth)
        typefacePath = typedArray.getString(R.styleable.MarqueeTextView_mtv_typefacePath)
        loop = typedArray.getBoolean(R.styleable.MarqueeTextView_mtv_loop, loop)
        enableFadeEdge = typedArray.getBoolean(R.styleable.MarqueeTextView_mtv_enableFadeEdge, enableFadeEdge)
        duration = typedArray.getInteger(R.styleable.MarqueeTextView_mtv_duration, duration)
        maxDuration = typedArray.getInteger(R.styleable.MarqueeTextView_mtv_maxDuration, maxDuration)
        speed = typedArray.getFloat(R.styleable.MarqueeTextView_mtv_speed, speed)
        scrollDelay = typedArray.getInteger(R.styleable.MarqueeTextView_mtv_scrollDelay, 400).toLong()
        val textAlignIndex =
            typedArray.getInteger(R.styleable.MarqueeTextView_mtv_textAlign, Paint.Align.LEFT.ordinal)
        // The index maps by position, so 0 is left, 1 is centre, and any other value, negatives
        // included, is right.
        textAlign = when (textAlignIndex) {
            0 -> Paint.Align.LEFT
            1 -> Paint.Align.CENTER
            else -> Paint.Align.RIGHT
        }
        letterSpacing = typedArray.getFloat(R.styleable.MarqueeTextView_mtv_letterSpacing, letterSpacing)
        typedArray.recycle()
        // Without this flag the view ignores the fading edge strength overrides.
        isHorizontalFadingEdgeEnabled = true
        initPaint()
    }

    /**
     * 初始化画笔
     */
    private fun initPaint() {
        // Fake bold is only switched on here and never turned off.
        if (textBold) {
            paint.isFakeBoldText = true
        }
        paint.color = textColor
        paint.textSize = textSize
        paint.textAlign = textAlign
        paint.letterSpacing = letterSpacing
        // The typeface is loaded from the app assets only when the path is non-empty.
        typefacePath?.takeIf { !it.isNullOrEmpty() }?.let { typefacePath ->
            paint.typeface = Typeface.createFromAsset(context.assets, typefacePath)
        }
        // Bounds are taken once here, so null text leaves the rect empty and gives zero text
        // height in onMeasure.
        text?.let { paint.getTextBounds(it, 0, it.length, textBounds) }
    }

    /**
     * 判断是否需要滚动
     */
    private fun isOverflowing(): Boolean {
        // Compares the raw text width with measuredWidth and ignores padding, so the result is
        // only meaningful after a measure pass.
        return textWidth > measuredWidth
    }

    /**
     *重置视图
     */
    fun reset() {
        handler.removeCallbacksAndMessages(null)
        // Listeners are dropped first so that ending the animator does not fire their end
        // callbacks.
        animator?.removeAllListeners()
        animator?.end()
        scrollTo(0, 0)
        ready = true
        scrolling = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (text == null) return
        //测量到的文字有可能不是实际文字的宽度 所以需要重新获取宽度
        val needResetGravity = textAlign != Paint.Align.LEFT &&
                paint.measureText(text) + paddingLeft + paddingRight > measuredWidth
        paint.textAlign = if (needResetGravity) Paint.Align.LEFT else textAlign
        // Clips to the visible window at the current scroll offset, so glyphs scrolled past the
        // edges are not drawn.
        canvas.clipRect(
            scrollX.toFloat(),
            scrollY.toFloat(),
            (measuredWidth + scrollX).toFloat(),
            (measuredHeight + scrollY).toFloat()
        )
        // The anchor is the left edge, the centre or the right edge, matching how Paint.Align
        // positions text; padding is not applied.
        val startX = when (textAlign) {
            Paint.Align.LEFT -> 0f
            Paint.Align.CENTER -> measuredWidth / 2f
            else -> measuredWidth * 1f
        }
        // Centres the glyph box on the middle; for example, ascent -30 and descent 8 give (30 - 8)
        // / 2 = 11, so a 100 px height puts the baseline at 61.
        val baseline =
            measuredHeight / 2f + (kotlin.math.abs(paint.ascent()) - paint.descent()) / 2
        canvas.drawText(
            text ?: "", if (needResetGravity) 0f else startX, baseline, paint
        )
    }

    /**
     * 获取文字宽度
     */
    val textWidth: Float
        get() = paint.measureText(text ?: "")

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var width = if (widthMode == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(widthMeasureSpec)
        } else {
            (textWidth.toInt() + paddingLeft + paddingRight)
        }
        val height = if (heightMode == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            textBounds.height() + paddingTop + paddingBottom
        }
        // A maxWidth of 0 means no cap; otherwise it caps even an exact width, so 320 px becomes
        // 200 px under maxWidth 200.
        width = if (maxWidth != 0) min(maxWidth, width) else width
        setMeasuredDimension(width, height)
    }
}
