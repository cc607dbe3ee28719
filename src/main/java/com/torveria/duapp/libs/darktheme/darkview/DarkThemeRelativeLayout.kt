/*
 * Builds a RelativeLayout that hands its extra drawing to a ShapeViewHelper, configured from
 * layout attributes. Construction reads one styled-attribute array into a DefaultShapeAttributes
 * object. Explicit two-colour pairs there override array resources for each state. The array is
 * recycled before the object is given to the helper and the drawable is rebuilt. Afterward,
 * dispatchDraw and onAttachedToWindow call into the helper, and onConfigurationChanged forwards to
 * an optional callback.
 */
package com.torveria.duapp.libs.darktheme.darkview

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RelativeLayout
import shapeview.DefaultShapeAttributes
import shapeview.ShapeViewHelper

/**
 * The layout behaviour is inherited unchanged from RelativeLayout. The additions are the helper,
 * which is created during property initialisation before the constructor body assigns its
 * attributes, and the configuration callback.
 */
public open class DarkThemeRelativeLayout : RelativeLayout {

    // 实现配置更新监听器，允许“外部”对配置变化信息自定义处理
    public var onConfigurationChangedInvoke: ((Configuration?) -> Unit)? = null
	// 属性帮助类
	public val shapeViewHelper: ShapeViewHelper = ShapeViewHelper(this)

    /**
     * Chains down with null attrs, so each value comes from its getter default.
     */
    public constructor(context: Context) : this(context, null)

    /**
     * Reached during XML inflation; defStyle 0 means no default style attribute is consulted.
     */
    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    public constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
		// Getter indices below are positions 0 to 54 in the 55-entry id array, not ids. The ids
		// are in ascending order as obtainStyledAttributes expects, so inserting an id shifts the
		// positions of all later entries.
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
            defStyle, 0
        )
        
		// 将TypedArray中的属性值设置到defaultShapeAttributes中
        defaultShapeAttributes.mode = typedArray.getInt(52, 0)
        defaultShapeAttributes.strokeColor = typedArray.getColorStateList(37)
        defaultShapeAttributes.solidColor = typedArray.getColorStateList(42)
        // This is the sole colour with a fallback, so pressedStrokeColor is never null, while
        // other colours read by getColorStateList are null when absent.
        defaultShapeAttributes.pressedStrokeColor = typedArray.getColorStateList(21)
			?: ColorStateList.valueOf(Color.parseColor("#CCCCCC")) // 提供默认值
        defaultShapeAttributes.pressedSolidColor = typedArray.getColorStateList(47)
        defaultShapeAttributes.disabledSolidColor = typedArray.getColorStateList(26)
        defaultShapeAttributes.shapeType = typedArray.getDimensionPixelSize(53, 0)
        defaultShapeAttributes.strokeWidth = typedArray.getDimension(20, 0f)
        defaultShapeAttributes.cornerRadius = typedArray.getDimension(19, 0f)
        defaultShapeAttributes.gradientStartColor = typedArray.getColorStateList(41)
        defaultShapeAttributes.gradientCenterColor = typedArray.getColorStateList(46)
        defaultShapeAttributes.gradientEndColor = typedArray.getColorStateList(25)
        defaultShapeAttributes.gradientColor = typedArray.getColorStateList(51)
        defaultShapeAttributes.backgroundColor = typedArray.getColorStateList(30)
        // The per-corner radii are independent reads and default to 0f, separate from cornerRadius
        // at index 19.
        defaultShapeAttributes.topLeftRadius = typedArray.getDimension(16, 0f)
        defaultShapeAttributes.topRightRadius = typedArray.getDimension(17, 0f)
        defaultShapeAttributes.bottomLeftRadius = typedArray.getDimension(18, 0f)
        defaultShapeAttributes.bottomRightRadius = typedArray.getDimension(14, 0f)
        defaultShapeAttributes.gradientAngle = typedArray.getDimension(15, 0f)
        
		// 获取颜色数组
		val strokeColorsArrayResId = typedArray.getResourceId(38, 0)
        // A zero id means no array reference was supplied, so getIntArray, which throws for id 0,
        // is not called.
        if (strokeColorsArrayResId != 0) {
            defaultShapeAttributes.colorsArray = typedArray.resources.getIntArray(strokeColorsArrayResId)
		}
        
		val strokePressedColorsArrayResId = typedArray.getResourceId(43, 0)
        if (strokePressedColorsArrayResId != 0) {
            defaultShapeAttributes.pressedColorsArray = typedArray.resources.getIntArray(strokePressedColorsArrayResId)
		}
        
		val strokeDisabledColorsArrayResId = typedArray.getResourceId(22, 0)
        if (strokeDisabledColorsArrayResId != 0) {
            defaultShapeAttributes.disabledColorsArray = typedArray.resources.getIntArray(strokeDisabledColorsArrayResId)
		}
        
		val strokeSelectedColorsArrayResId = typedArray.getResourceId(48, 0)
        if (strokeSelectedColorsArrayResId != 0) {
            defaultShapeAttributes.selectedColorsArray = typedArray.resources.getIntArray(strokeSelectedColorsArrayResId)
		}
        
		val strokeFocusedColorsArrayResId = typedArray.getResourceId(27, 0)
        if (strokeFocusedColorsArrayResId != 0) {
            defaultShapeAttributes.focusedColorsArray = typedArray.resources.getIntArray(strokeFocusedColorsArrayResId)
		}
        
		// 获取颜色渐变色值
		val solidNormalColorStartColor = typedArray.getColorStateList(40)
		val solidNormalColorEndColor = typedArray.getColorStateList(39)
		val solidPressedColorStartColor = typedArray.getColorStateList(45)
		val solidPressedColorEndColor = typedArray.getColorStateList(44)
		val solidDisabledColorStartColor = typedArray.getColorStateList(24)
		val solidDisabledColorEndColor = typedArray.getColorStateList(23)
		val solidSelectedColorStartColor = typedArray.getColorStateList(50)
		val solidSelectedColorEndColor = typedArray.getColorStateList(49)
		val solidFocusedColorStartColor = typedArray.getColorStateList(29)
		val solidFocusedColorEndColor = typedArray.getColorStateList(28)

        // 处理颜色数组
		if (solidNormalColorStartColor != null && solidNormalColorEndColor != null) {
            // This comes after the array-resource block so that an explicit pair wins. For
            // example, with index 38 set and both 40 and 39 set, colorsArray ends as [start, end].
            // With only 40 set, the array from 38 remains. Only each list's defaultColor is kept.
            defaultShapeAttributes.colorsArray = intArrayOf(
				solidNormalColorStartColor.defaultColor,
				solidNormalColorEndColor.defaultColor
			)
		}

		// Same rule for pressed, disabled, selected and focused: both colours are required, and
		// they then replace the arrays from indices 43, 22, 48 and 27.
		if (solidPressedColorStartColor != null && solidPressedColorEndColor != null) {
            defaultShapeAttributes.pressedColorsArray = intArrayOf(
				solidPressedColorStartColor.defaultColor,
				solidPressedColorEndColor.defaultColor
			)
		}

		if (solidDisabledColorStartColor != null && solidDisabledColorEndColor != null) {
            defaultShapeAttributes.disabledColorsArray = intArrayOf(
				solidDisabledColorStartColor.defaultColor,
				solidDisabledColorEndColor.defaultColor
			)
		}

		if (solidSelectedColorStartColor != null && solidSelectedColorEndColor != null) {
            defaultShapeAttributes.selectedColorsArray = intArrayOf(
				solidSelectedColorStartColor.defaultColor,
				solidSelectedColorEndColor.defaultColor
			)
		}

		if (solidFocusedColorStartColor != null && solidFocusedColorEndColor != null) {
            defaultShapeAttributes.focusedColorsArray = intArrayOf(
				solidFocusedColorStartColor.defaultColor,
				solidFocusedColorEndColor.defaultColor
			)
        }
        
		// 渐变属性
        defaultShapeAttributes.gradientType = typedArray.getInt(33, 0)
        defaultShapeAttributes.gradientOrientation = typedArray.getInt(35, 0)
        defaultShapeAttributes.centerX = typedArray.getDimension(31, 0f)
        defaultShapeAttributes.centerY = typedArray.getDimension(32, 0f)
        typedArray.getDimension(34, 0f)
        defaultShapeAttributes.useGradient = typedArray.getBoolean(36, false)
        // This defaults to true when index 54 is missing, and it is stored only in the shape
        // attributes, not applied to the view itself.
        defaultShapeAttributes.enabled = typedArray.getBoolean(54, true)
        
		// 其他属性：只读取，不使用
        typedArray.getBoolean(0, false)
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

		val extraColorsArrayResId = typedArray.getResourceId(6, 0)
        if (extraColorsArrayResId != 0) {
            typedArray.resources.getIntArray(extraColorsArrayResId)
		}

		val extraStartColor = typedArray.getColorStateList(8)
		val extraEndColor = typedArray.getColorStateList(7)
		if (extraStartColor != null && extraEndColor != null) {
            extraStartColor.defaultColor
            extraEndColor.defaultColor
        }

		// 重要：回收TypedArray资源
		typedArray.recycle()

		// 设置属性到ShapeViewHelper
		shapeViewHelper.shapeAttributes = defaultShapeAttributes
		// The assignment precedes the refresh so that the rebuilt drawable reflects the parsed
		// values. All values were copied out before recycle, so the recycled array is not touched
		// again.
		shapeViewHelper.refreshShapeDrawable()
	}

	/**
	 * Final, so subclasses keep this order: the helper draws first and the children are drawn on
	 * top by super.
	 */
	public final override fun dispatchDraw(canvas: Canvas) {
		// 在绘制子视图之前，先绘制形状
		shapeViewHelper.draw(canvas)
		super.dispatchDraw(canvas)
	}

	public final override fun onAttachedToWindow() {
		// The helper's state is refreshed only after super completes attachment.
		super.onAttachedToWindow()
		// 视图附加到窗口时，刷新状态
		shapeViewHelper.refreshState()
	}

	public final override fun onConfigurationChanged(newConfig: Configuration?) {
		// super handles the change first, then the callback, if set, receives newConfig unchanged,
		// possibly null. No helper refresh happens here.
		super.onConfigurationChanged(newConfig)

        // 调用配置变化监听器
        onConfigurationChangedInvoke?.invoke(newConfig)
	}
}
