/*
 * Builds a FrameLayout whose extra drawing is handed to a ShapeViewHelper and configured from
 * layout attributes. The three-argument constructor reads one styled-attribute array and copies
 * its values into a DefaultShapeAttributes object. It then recycles the array and gives the object
 * to the helper. After that, the helper is driven from the view lifecycle: dispatchDraw calls it
 * before the children are drawn, and onAttachedToWindow asks it to refresh its state.
 * Configuration changes are passed to an optional caller-supplied callback once the framework has
 * handled them.
 */
package com.torveria.duapp.libs.darktheme.darkview

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import shapeview.DefaultShapeAttributes
import shapeview.ShapeViewHelper

/**
 * 文件描述：自定义暗黑模式的FrameLayout
 */
public open class DarkThemeFrameLayout : FrameLayout {
    // 实现配置更新监听器，允许"外部"对配置变化信息自定义处理
    public var onConfigurationChangedInvoke: ((newConfig: Configuration?) -> Unit)? = null
    // 属性帮助类
    public val shapeViewHelper: ShapeViewHelper = ShapeViewHelper(this)

    /**
     * Code-only construction passes null attrs down the chain, so no layout-tag values are read
     * and each getter below falls back to its default, for example mode 0 and enabled true.
     */
    public constructor(context: Context) : this(context, null)

    /**
     * XML inflation lands here and passes defStyle 0, so no default style attribute is looked up
     * for these values.
     */
    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    public constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // The holder is filled field by field below and reaches the helper only once complete;
        // fields not assigned here keep whatever DefaultShapeAttributes starts with.
        val defaultShapeAttributes = DefaultShapeAttributes(0)

        // 获取属性值
        val typedArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                2130968933, 2130968934, 2130968935, 2130968937, 2130968938, 2130968941, 2130968942,
                2130968943, 2130968944, 2130968945, 2130968947, 2130968948, 2130968950, 2130968951, 2130970031,
                2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037, 2130970038, 2130970039,
                2130970040, 2130970041, 2130970042, 2130970043, 2130970044, 2130970045, 2130970046, 2130970047,
                2130970048, 2130970049, 2130970050, 2130970051, 2130970052, 2130970053, 2130970054, 2130970055,
                2130970056, 2130970057, 2130970058, 2130970059, 2130970060, 2130970061, 2130970062, 2130970063,
                2130970064, 2130970065, 2130970066, 2130970067, 2130970068, 2130970069, 2130970070, 2130970071
            ),
            defStyle,
            0
        )

        // Each index given to a getter is a position in the 55-entry id array above (0 to 54), not
        // an attribute id. The ids are kept in ascending order, as obtainStyledAttributes expects,
        // so inserting an id shifts the index of every later entry and the getters must be
        // renumbered to match.
        defaultShapeAttributes.mode = typedArray.getInt(
            52,
            0
        )

        // getColorStateList returns null when the attribute is absent, so strokeColor, solidColor
        // and the other colour fields read this way may stay null.
        defaultShapeAttributes.strokeColor = typedArray.getColorStateList(
            37
        )

        defaultShapeAttributes.solidColor = typedArray.getColorStateList(
            42
        )

        // This is the only colour given a fallback. When index 21 is absent, the elvis operator
        // substitutes a single-colour list parsed from a fixed hex string, so pressedStrokeColor
        // is never null after construction.
        defaultShapeAttributes.pressedStrokeColor = typedArray.getColorStateList(
            21
        ) ?: ColorStateList.valueOf(Color.parseColor("#CCCCCC"))

        defaultShapeAttributes.pressedSolidColor = typedArray.getColorStateList(
            47
        )

        defaultShapeAttributes.disabledSolidColor = typedArray.getColorStateList(
            26
        )

        defaultShapeAttributes.shapeType = typedArray.getDimensionPixelSize(
            53,
            0
        )

        defaultShapeAttributes.strokeWidth = typedArray.getDimension(
            20,
            0f
        )

        defaultShapeAttributes.cornerRadius = typedArray.getDimension(
            19,
            0f
        )

        defaultShapeAttributes.gradientStartColor = typedArray.getColorStateList(
            41
        )

        defaultShapeAttributes.gradientCenterColor = typedArray.getColorStateList(
            46
        )

        defaultShapeAttributes.gradientEndColor = typedArray.getColorStateList(
            25
        )

        defaultShapeAttributes.gradientColor = typedArray.getColorStateList(
            51
        )

        defaultShapeAttributes.backgroundColor = typedArray.getColorStateList(
            30
        )

        // The four corner radii are read independently of cornerRadius at index 19, and each
        // defaults to 0f when absent.
        defaultShapeAttributes.topLeftRadius = typedArray.getDimension(
            16,
            0f
        )

        defaultShapeAttributes.topRightRadius = typedArray.getDimension(
            17,
            0f
        )

        defaultShapeAttributes.bottomLeftRadius = typedArray.getDimension(
            18,
            0f
        )

        defaultShapeAttributes.bottomRightRadius = typedArray.getDimension(
            14,
            0f
        )

        defaultShapeAttributes.gradientAngle = typedArray.getDimension(
            15,
            0f
        )

        // 获取数组类型的属性
        val strokeColorsResId = typedArray.getResourceId(
            38,
            0
        )
        // getResourceId yields 0 when the attribute is absent or is not a reference. The array is
        // loaded only for a non-zero id, since getIntArray(0) would throw
        // Resources.NotFoundException.
        if (strokeColorsResId != 0) {
            defaultShapeAttributes.colorsArray = typedArray.resources.getIntArray(strokeColorsResId)
        }

        val pressedStrokeColorsResId = typedArray.getResourceId(
            43,
            0
        )
        if (pressedStrokeColorsResId != 0) {
            defaultShapeAttributes.pressedColorsArray = typedArray.resources.getIntArray(
                pressedStrokeColorsResId
            )
        }

        val disabledStrokeColorsResId = typedArray.getResourceId(
            22,
            0
        )
        if (disabledStrokeColorsResId != 0) {
            defaultShapeAttributes.disabledColorsArray = typedArray.resources.getIntArray(
                disabledStrokeColorsResId
            )
        }

        val selectedStrokeColorsResId = typedArray.getResourceId(
            48,
            0
        )
        if (selectedStrokeColorsResId != 0) {
            defaultShapeAttributes.selectedColorsArray = typedArray.resources.getIntArray(
                selectedStrokeColorsResId
            )
        }

        val focusedStrokeColorsResId = typedArray.getResourceId(
            27,
            0
        )
        if (focusedStrokeColorsResId != 0) {
            defaultShapeAttributes.focusedColorsArray = typedArray.resources.getIntArray(
                focusedStrokeColorsResId
            )
        }

        // 这里处理了渐变色和颜色数组的特殊情况，当应用了渐变色属性时会覆盖获取的数组值
        val strokeNormalColorTopColor = typedArray.getColorStateList(
            40
        )
        val strokeNormalColorBottomColor = typedArray.getColorStateList(
            39
        )
        val solidPressedColorTopColor = typedArray.getColorStateList(
            45
        )
        val solidPressedColorBottomColor = typedArray.getColorStateList(
            44
        )
        val solidDisabledColorTopColor = typedArray.getColorStateList(
            24
        )
        val solidDisabledColorBottomColor = typedArray.getColorStateList(
            23
        )
        val solidSelectColorTopColor = typedArray.getColorStateList(
            50
        )
        val solidSelectColorBottomColor = typedArray.getColorStateList(
            49
        )
        val solidFocusedColorTopColor = typedArray.getColorStateList(
            29
        )
        val solidFocusedColorBottomColor = typedArray.getColorStateList(
            28
        )

        // This runs after the array-resource reads so that an explicit colour pair wins. For
        // example, if index 38 names a three-colour array and indices 40 and 39 are both set,
        // colorsArray ends as the two-element [top, bottom]. If only one of the pair is set, the
        // earlier array, or nothing, is kept. Only defaultColor is taken from each list, so any
        // per-state colours inside it are dropped.
        if (strokeNormalColorTopColor != null && strokeNormalColorBottomColor != null) {
            defaultShapeAttributes.colorsArray = intArrayOf(
                strokeNormalColorTopColor.defaultColor,
                strokeNormalColorBottomColor.defaultColor
            )
        }

        // The same both-or-nothing override applies to the pressed, disabled, selected and focused
        // arrays. The pair indices 45/44, 24/23, 50/49 and 29/28 replace arrays loaded from 43,
        // 22, 48 and 27.
        if (solidPressedColorTopColor != null && solidPressedColorBottomColor != null) {
            defaultShapeAttributes.pressedColorsArray = intArrayOf(
                solidPressedColorTopColor.defaultColor,
                solidPressedColorBottomColor.defaultColor
            )
        }

        if (solidDisabledColorTopColor != null && solidDisabledColorBottomColor != null) {
            defaultShapeAttributes.disabledColorsArray = intArrayOf(
                solidDisabledColorTopColor.defaultColor,
                solidDisabledColorBottomColor.defaultColor
            )
        }

        if (solidSelectColorTopColor != null && solidSelectColorBottomColor != null) {
            defaultShapeAttributes.selectedColorsArray = intArrayOf(
                solidSelectColorTopColor.defaultColor,
                solidSelectColorBottomColor.defaultColor
            )
        }

        if (solidFocusedColorTopColor != null && solidFocusedColorBottomColor != null) {
            defaultShapeAttributes.focusedColorsArray = intArrayOf(
                solidFocusedColorTopColor.defaultColor,
                solidFocusedColorBottomColor.defaultColor
            )
        }

        defaultShapeAttributes.gradientType = typedArray.getInt(
            33,
            0
        )

        defaultShapeAttributes.gradientOrientation = typedArray.getInt(
            35,
            0
        )

        defaultShapeAttributes.centerX = typedArray.getDimension(
            31,
            0f
        )

        defaultShapeAttributes.centerY = typedArray.getDimension(
            32,
            0f
        )

        typedArray.getDimension(
            34,
            0f
        )

        defaultShapeAttributes.useGradient = typedArray.getBoolean(
            36,
            false
        )

        // enabled is the only flag here that defaults to true, so a layout that omits index 54
        // counts as enabled. The value is stored only in the shape attributes; the view's own
        // enabled state is not touched.
        defaultShapeAttributes.enabled = typedArray.getBoolean(
            54,
            true
        )

        // 其他属性：只读取，不使用
        typedArray.getBoolean(
            0,
            false
        )

        typedArray.getColorStateList(5)
        typedArray.getColorStateList(10)
        typedArray.getColorStateList(1)
        typedArray.getColorStateList(12)
        typedArray.getColorStateList(3)
        typedArray.getColorStateList(9)
        typedArray.getColorStateList(11)
        typedArray.getColorStateList(2)
        typedArray.getColorStateList(13)
        typedArray.getColorStateList(4)

        val extraColorsResId = typedArray.getResourceId(
            6,
            0
        )
        if (extraColorsResId != 0) {
            typedArray.resources.getIntArray(
                extraColorsResId
            )
        }

        val extraStartColor = typedArray.getColorStateList(
            8
        )

        val extraEndColor = typedArray.getColorStateList(
            7
        )

        if (extraStartColor != null && extraEndColor != null) {
            extraStartColor.defaultColor
            extraEndColor.defaultColor
        }

        // 回收TypedArray
        typedArray.recycle()

        // 应用属性到辅助类
        shapeViewHelper.shapeAttributes = defaultShapeAttributes
        // The assignment must come before the refresh so that the refresh runs against the freshly
        // parsed attributes. The TypedArray is already recycled at this point, which works because
        // every value was copied out of it first.
        shapeViewHelper.refreshShapeDrawable()
    }

    /**
     * Because this is final, subclasses cannot reorder the drawing. The helper draws onto the
     * canvas before super draws the children, so the children paint over it.
     */
    public final override fun dispatchDraw(canvas: Canvas) {
        // 在绘制子视图之前，先绘制形状
        shapeViewHelper.draw(canvas)
        super.dispatchDraw(canvas)
    }

    public final override fun onAttachedToWindow() {
        // super runs first so the framework's attach handling completes before refreshState is
        // called.
        super.onAttachedToWindow()
        // 视图附加到窗口时，刷新状态
        shapeViewHelper.refreshState()
    }

    public final override fun onConfigurationChanged(newConfig: Configuration?) {
        // The callback gets newConfig unchanged, which may be null, and is skipped when no
        // callback is set. Nothing here refreshes the helper, so any shape update after a
        // configuration change, such as a night-mode switch, is left to the callback.
        super.onConfigurationChanged(newConfig)

        // 调用配置变化监听器
        onConfigurationChangedInvoke?.invoke(newConfig)
    }
}
