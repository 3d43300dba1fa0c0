/*
 * Builds a title bar from an inflated layout with left text, left image, title, right text and up
 * to three right images, each shown only when its content is set. Appearance lives in mutable
 * properties. Every setter stores its value, then updateViews refreshes all seven child views and
 * applyDefaultPadding adds a white background and 1 dp side padding where none is set. XML
 * attributes are read in init before the layout is inflated, so those setter calls find no
 * children and skip the refresh; one full refresh follows once the binding exists. An optional
 * bottom line is drawn over the children in dispatchDraw.
 */
package com.talrozo.libs.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import app.ui.ext.setBold
import app.ui.ext.setClickAction
import app.ui.ext.setCompoundDrawableBounds
import app.ui.ext.setGone
import app.ui.ext.setVisible
import com.blankj.utilcode.util.SizeUtils
import com.talrozo.libs.R
import com.talrozo.libs.databinding.MfTitlebarBinding

/**
 * 自定义标题栏。
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    RelativeLayout(context, attributeSet, defStyleAttr) {

    /**
     * 左文字左侧的图标
     */
    var leftTextDrawable: Drawable? = null
        set(value) {
            // Every property setter follows the same pattern: store the value, refresh every child
            // view (not only the one affected), then reapply the default background and padding,
            // so changing any single property costs a full refresh.
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * 左文字图标的尺寸，为0时使用图标原始尺寸
     */
    var leftTextDrawableSize: Int = 0
        set(value) {
            // Taken as pixels with no conversion. With 0, the icon keeps its intrinsic bounds;
            // otherwise its longer side is scaled to this value.
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * 左图
     */
    var leftImage: Drawable? = null
        set(value) {
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * 标题居左，默认为居中
     */
    var titleAlignLeft = false
        set(value) {
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * 标题字重，默认normal
     */
    var titleBold = false
        set(value) {
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * 右边文字是否粗体
     */
    var rightTextBold: Boolean = false
        set(value) {
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * 第一个图标
     */
    var rightImage: Drawable? = null
        set(value) {
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * 第二个图标
     */
    var rightImage2: Drawable? = null
        set(value) {
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * 第三个图标
     */
    var rightImage3: Drawable? = null
        set(value) {
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * 下划线
     */
    @ColorInt
    var bottomLine: Int = 0
        set(value) {
            // 0 also means fully transparent, and dispatchDraw treats it as "no line", so a
            // transparent line cannot be requested.
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * 左文字
     */
    var leftText: CharSequence = ""
        set(value) {
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * 左文字颜色属性
     */
    @ColorInt
    var leftTextColor: Int = Color.BLACK
        set(value) {
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * 左文字字号
     */
    var leftTextSize: Int = 16
        set(value) {
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * 左图标内边距
     */
    var leftImagePadding: Int = 12
        set(value) {
            // Applied to all four sides of the left ImageView, in pixels.
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * 标题文字
     */
    var title: CharSequence = ""
        set(value) {
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * 标题字号
     */
    var titleSize: Int = 18
        set(value) {
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * 标题文字颜色属性
     */
    @ColorInt
    var titleColor: Int = Color.BLACK
        set(value) {
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * 右边文字
     */
    var rightText: CharSequence = ""
        set(value) {
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * 右文字颜色属性
     */
    @ColorInt
    var rightTextColor: Int = Color.BLACK
        set(value) {
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * 右文字字号
     */
    var rightTextSize: Int = 16
        set(value) {
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * 右图标内边距
     */
    var rightImagePadding: Int = 12
        set(value) {
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * 右图2标内边距
     */
    var rightImage2Padding: Int = 12
        set(value) {
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * 右图3标内边距
     */
    var rightImage3Padding: Int = 12
        set(value) {
            field = value
            updateViews()
            applyDefaultPadding()
        }

    /**
     * Reused by dispatchDraw, whose color is overwritten with bottomLine on each draw.
     */
    val paint: Paint = Paint()

    /**
     * Assigned only at the end of init. Code that reads it earlier would throw, which is why
     * updateViews checks for children before touching it.
     */
    private lateinit var binding: MfTitlebarBinding

    /**
     * 点击监听
     */
    private var listener: TitleBarListener? = null

    init {
        // Drawables come back null and strings null or empty when an attribute is absent, so the
        // matching child stays hidden.
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.TitleBar)
        leftText = a.getString(R.styleable.TitleBar_leftText) ?: ""
        leftTextColor = a.getColor(R.styleable.TitleBar_leftTextColor, leftTextColor)
        // Defaults are converted through SizeUtils before use, so the Int defaults (16, 12, 18) act
        // as sp or dp and the stored fields end up in pixels; setting these properties from code
        // expects pixel values.
        leftTextSize = a.getDimensionPixelSize(R.styleable.TitleBar_leftTextSize, SizeUtils.sp2px(leftTextSize.toFloat()))
        leftTextDrawable = a.getDrawable(R.styleable.TitleBar_leftTextDrawable)
        leftTextDrawableSize =
            a.getDimensionPixelSize(R.styleable.TitleBar_leftTextDrawableSize, leftTextDrawableSize)
        bottomLine = a.getColor(R.styleable.TitleBar_bottomLine, bottomLine)
        leftImage = a.getDrawable(R.styleable.TitleBar_leftImageSrc)
        leftImagePadding =
            a.getDimensionPixelSize(R.styleable.TitleBar_leftImagePadding, SizeUtils.dp2px(leftImagePadding.toFloat()))
        title = a.getString(R.styleable.TitleBar_title) ?: ""
        titleColor = a.getColor(R.styleable.TitleBar_titleColor, titleColor)
        titleSize = a.getDimensionPixelSize(R.styleable.TitleBar_titleSize, SizeUtils.sp2px(titleSize.toFloat()))
        titleAlignLeft = a.getBoolean(R.styleable.TitleBar_titleAlignLeft, titleAlignLeft)
        titleBold = a.getBoolean(R.styleable.TitleBar_titleBold, titleBold)
        rightText = a.getString(R.styleable.TitleBar_rightText) ?: ""
        rightTextColor = a.getColor(R.styleable.TitleBar_rightTextColor, rightTextColor)
        rightTextSize = a.getDimensionPixelSize(R.styleable.TitleBar_rightTextSize, SizeUtils.sp2px(rightTextSize.toFloat()))
        rightTextBold = a.getBoolean(R.styleable.TitleBar_rightTextBold, rightTextBold)
        rightImage = a.getDrawable(R.styleable.TitleBar_rightImageSrc)
        rightImagePadding =
            a.getDimensionPixelSize(R.styleable.TitleBar_rightImagePadding, SizeUtils.dp2px(rightImagePadding.toFloat()))
        rightImage2 = a.getDrawable(R.styleable.TitleBar_rightImage2Src)
        rightImage2Padding =
            a.getDimensionPixelSize(R.styleable.TitleBar_rightImage2Padding, SizeUtils.dp2px(rightImage2Padding.toFloat()))
        rightImage3 = a.getDrawable(R.styleable.TitleBar_rightImage3Src)
        rightImage3Padding =
            a.getDimensionPixelSize(R.styleable.TitleBar_rightImage3Padding, SizeUtils.dp2px(rightImage3Padding.toFloat()))
        // Must follow the last read from the typed array.
        a.recycle()
        // inflate attaches the layout to this view, so from here on childCount is non-zero and the
        // updateViews guard lets refreshes through.
        binding = MfTitlebarBinding.bind(inflate(context, R.layout.mf_titlebar, this))
        // Children are clipped to the view's outline.
        clipToOutline = true
        // 布局加载后按已读取的属性刷新一次
        updateViews()
        applyDefaultPadding()
        // Runs once, after the binding exists, because it needs the inflated child views.
        bindClickListeners()
    }

    /**
     * Called from every setter, including those run by init before inflation, so each step below
     * may assume binding is ready only because of the guard.
     */
    private fun updateViews() {
        // 布局尚未加载时跳过
        if (childCount == 0) return
        updateLeftText()
        updateLeftImage()
        updateTitle()
        updateRightText()
        updateRightImage()
        updateRightImage2()
        updateRightImage3()
    }

    /**
     * 左图
     */
    private fun updateLeftImage() {
        // A null drawable hides the view, and the view is shown again as soon as a drawable is
        // set.
        val leftImageValue = leftImage ?: run {
            binding.ivLeftImage.setGone()
            return
        }
        binding.ivLeftImage.setVisible()
        binding.ivLeftImage.setImageDrawable(leftImageValue)
        binding.ivLeftImage.setPadding(
            leftImagePadding,
            leftImagePadding,
            leftImagePadding,
            leftImagePadding
        )
    }

    /**
     * 左文字
     */
    private fun updateLeftText() {
        // Empty text hides the whole view, so leftTextDrawable does not appear without leftText.
        if (leftText.isEmpty()) {
            binding.tvLeftText.setGone()
            return
        }
        binding.tvLeftText.setVisible()
        binding.tvLeftText.text = leftText
        binding.tvLeftText.setTextColor(leftTextColor)
        // Sizes are stored in pixels, so the pixel unit is used to avoid a second scaling.
        binding.tvLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize.toFloat())
        // No icon clears the one shown before.
        if (leftTextDrawable == null) binding.tvLeftText.setCompoundDrawables(null, null, null, null)
        leftTextDrawable?.let { drawable ->
            binding.tvLeftText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            if (leftTextDrawableSize == 0) return@let
            // Guards the division that computes rate.
            if (drawable.intrinsicHeight == 0) return@let
            val rate = drawable.intrinsicWidth * 1.0f / drawable.intrinsicHeight
            // Wide icon: 48x24 gives rate 2, so with size 20 the bounds become 20 wide by 10 high,
            // and the longer side always gets leftTextDrawableSize.
            if (rate > 1.0f) {
                binding.tvLeftText.setCompoundDrawableBounds(
                    leftTextDrawableSize,
                    (leftTextDrawableSize / rate).toInt()
                )
            } else {
                // Tall or square icon, rate at most 1: 24x48 gives rate 0.5, so with size 20 the
                // bounds become 10 wide by 20 high.
                binding.tvLeftText.setCompoundDrawableBounds(
                    (leftTextDrawableSize * rate).toInt(),
                    leftTextDrawableSize
                )
            }
        }
    }

    private fun updateTitle() {
        if (this.title.isEmpty()) {
            binding.tvTitle.setGone()
            return
        }
        binding.tvTitle.setVisible()
        binding.tvTitle.text = this.title
        binding.tvTitle.setTextColor(this.titleColor)
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleSize.toFloat())
        // Only the gravity inside the title TextView changes; where the view sits in the bar comes
        // from the layout.
        if (titleAlignLeft) {
            binding.tvTitle.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        } else {
            binding.tvTitle.gravity = Gravity.CENTER
        }
        binding.tvTitle.setBold(titleBold)
    }

    private fun updateRightText() {
        // Same rule as the left text: empty text hides the view and leaves its other settings
        // untouched.
        if (rightText.isEmpty()) {
            binding.tvRightText.setGone()
            return
        }
        binding.tvRightText.setVisible()
        binding.tvRightText.text = this.rightText
        binding.tvRightText.setTextColor(this.rightTextColor)
        binding.tvRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.rightTextSize.toFloat())
        binding.tvRightText.setBold(rightTextBold)
    }

    private fun updateRightImage() {
        // Null hides the first right icon; otherwise it is shown with the same padding on all four
        // sides.
        val rightImageValue = rightImage ?: run {
            binding.ivRightImage.setGone()
            return
        }
        binding.ivRightImage.setVisible()
        binding.ivRightImage.setImageDrawable(this.rightImage)
        binding.ivRightImage.setPadding(
            rightImagePadding,
            rightImagePadding,
            rightImagePadding,
            rightImagePadding
        )
    }

    private fun updateRightImage2() {
        val rightImage2Value = rightImage2 ?: run {
            binding.ivRightImage2.setGone()
            return
        }
        binding.ivRightImage2.setVisible()
        binding.ivRightImage2.setImageDrawable(this.rightImage2)
        binding.ivRightImage2.setPadding(
            rightImage2Padding,
            rightImage2Padding,
            rightImage2Padding,
            rightImage2Padding
        )
    }

    private fun updateRightImage3() {
        val rightImage3Value = rightImage3 ?: run {
            binding.ivRightImage3.setGone()
            return
        }
        binding.ivRightImage3.setVisible()
        binding.ivRightImage3.setImageDrawable(this.rightImage3)
        binding.ivRightImage3.setPadding(
            rightImage3Padding,
            rightImage3Padding,
            rightImage3Padding,
            rightImage3Padding
        )
    }

    /**
     * Only fills in values still unset, so a background or non-zero padding from XML or code is
     * kept. With zero left and right padding, the first call sets left to 1 dp, and the second
     * check then sees the new left value and sets right to 1 dp; later calls change nothing unless
     * a side is reset to 0.
     */
    private fun applyDefaultPadding() {
        if (background == null) {
            setBackgroundColor(Color.WHITE)
        }
        if (paddingLeft == 0) {
            setPadding(SizeUtils.dp2px(1f), paddingTop, paddingRight, paddingBottom)
        }
        if (paddingRight == 0) {
            setPadding(paddingLeft, paddingTop, SizeUtils.dp2px(1f), paddingBottom)
        }
    }

    private fun bindClickListeners() {
        // Each lambda reads listener when it runs, not when it is bound, so a later change to the
        // field is seen.
        binding.tvLeftText.setClickAction { listener }
        binding.tvRightText.setClickAction { listener }
        binding.ivLeftImage.setClickAction { listener }
        binding.ivRightImage.setClickAction { listener }
        binding.ivRightImage2.setClickAction { listener }
        binding.ivRightImage3.setClickAction { listener }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The line is drawn after the children, so it sits on top of anything reaching the bottom
        // edge.
        super.dispatchDraw(canvas)

        if (bottomLine != 0) {
            paint.color = bottomLine
            // A strip 1 dp high across the full measured width, flush with the bottom
            // edge.
            canvas.drawRect(
                Rect(
                    0,
                    this.measuredHeight - SizeUtils.dp2px(1f),
                    this.measuredWidth,
                    this.measuredHeight
                ), paint
            )
        }
    }

    interface TitleBarListener

    /**
     * Exposes the inflated left ImageView directly, so callers can change it beyond what the
     * properties offer. A later property change runs updateLeftImage again, which resets its
     * visibility, drawable and padding.
     */
    val leftImageView: ImageView
        get() = binding.ivLeftImage
}
