/*
 * Lays out children as a RelativeLayout and gives the view a shape background configured in XML.
 * The init block reads 41 styleable attributes from one TypedArray into a TextColorAttrs object,
 * passes it to a ViewBackgroundHelper and applies the background once. Later draws go through
 * dispatchDraw, where the helper clips the canvas before the children are painted. The helper
 * property is initialized before init runs because Kotlin follows declaration order, so init can
 * use it safely at construction.
 */
package com.torveria.duapp.libs.darktheme.shapeview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.textcolor.TextColorAttrs
import app.textcolor.ViewBackgroundHelper

/**
 * RelativeLayout-ShapeView
 */
open class ShapeRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /** 与 XML 属性绑定的 helper */
    val shapeViewHelper: ViewBackgroundHelper = ViewBackgroundHelper(this)

    init {
        val a = TextColorAttrs(0)
        // Each index used below is a position in this array (0 to 40), not an attribute ID.
        // obtainStyledAttributes expects ascending IDs, and inserting or reordering an ID shifts
        // the meaning of every later index. Passing 0 means no default style resource.
        val ta = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037,
                2130970038, 2130970039, 2130970040, 2130970041, 2130970042, 2130970043, 2130970044, 2130970045,
                2130970046, 2130970047, 2130970048, 2130970049, 2130970050, 2130970051, 2130970052, 2130970053,
                2130970054, 2130970055, 2130970056, 2130970057, 2130970058, 2130970059, 2130970060, 2130970061,
                2130970062, 2130970063, 2130970064, 2130970065, 2130970066, 2130970067, 2130970068, 2130970069,
                2130970070, 2130970071
            ),
            defStyleAttr,
            0
        )

        // When an attribute is absent, its call returns the given default: 0 for ints, 0f for
        // dimensions, false for useGradient, true for enabled, and null for color state lists.
        a.mode = ta.getInt(38, 0)

        // 基础颜色
        a.strokeColor = ta.getColorStateList(23)
        a.solidColor = ta.getColorStateList(28)
        val pressBg = ta.getColorStateList(7)
        // This is the one color field given a fallback: with index 7 unset, it becomes a one-color
        // list of #CCCCCC instead of null.
        a.pressedStrokeColor =
            if (pressBg != null) pressBg else ColorStateList.valueOf(Color.parseColor("#CCCCCC"))
        a.pressedSolidColor = ta.getColorStateList(33)
        a.disabledSolidColor = ta.getColorStateList(12)

        // 形状参数
        a.shapeType = ta.getDimensionPixelSize(39, 0)
        a.strokeWidth = ta.getDimension(6, 0f)
        a.cornerRadius = ta.getDimension(5, 0f)

        // 渐变起止 / 中心色
        a.gradientStartColor = ta.getColorStateList(27)
        a.gradientCenterColor = ta.getColorStateList(32)
        a.gradientEndColor = ta.getColorStateList(11)
        a.gradientColor = ta.getColorStateList(37)
        a.backgroundColor = ta.getColorStateList(16)

        // 各角半径
        a.topLeftRadius = ta.getDimension(2, 0f)
        a.topRightRadius = ta.getDimension(3, 0f)
        a.bottomLeftRadius = ta.getDimension(4, 0f)
        a.bottomRightRadius = ta.getDimension(0, 0f)

        // 渐变角度
        a.gradientAngle = ta.getDimension(1, 0f)

        // ----------------- 一维色值数组 -----------------
        ta.getResourceId(24, 0)
            .takeIf { it != 0 }
            ?.let { a.colorsArray = ta.resources.getIntArray(it) }

        // An ID of 0 signals an unset attribute, so takeIf skips loading and the field keeps its
        // value from TextColorAttrs(0). A nonzero ID loads an int array of the resource's own
        // length.
        ta.getResourceId(29, 0)
            .takeIf { it != 0 }
            ?.let { a.pressedColorsArray = ta.resources.getIntArray(it) }

        ta.getResourceId(8, 0)
            .takeIf { it != 0 }
            ?.let { a.disabledColorsArray = ta.resources.getIntArray(it) }

        ta.getResourceId(34, 0)
            .takeIf { it != 0 }
            ?.let { a.selectedColorsArray = ta.resources.getIntArray(it) }

        ta.getResourceId(13, 0)
            .takeIf { it != 0 }
            ?.let { a.focusedColorsArray = ta.resources.getIntArray(it) }

        // ----------------- startColor / endColor -----------------
        val startNormal = ta.getColorStateList(26)
        val endNormal = ta.getColorStateList(25)

        val startPressed = ta.getColorStateList(31)
        val endPressed = ta.getColorStateList(30)

        val startDisabled = ta.getColorStateList(10)
        val endDisabled = ta.getColorStateList(9)

        val startSelected = ta.getColorStateList(36)
        val endSelected = ta.getColorStateList(35)

        val startFocused = ta.getColorStateList(15)
        val endFocused = ta.getColorStateList(14)

        // Because they run after the array resources, complete start/end pairs overwrite the array
        // for the same state. For example, a three-color array from index 24 with both 26 and 25
        // set becomes a two-color colorsArray. A pair missing either color leaves the earlier
        // value untouched.
        if (startNormal != null && endNormal != null) {
            // Only each list's defaultColor is used, so any state-specific colors in the lists are
            // discarded.
            a.colorsArray = intArrayOf(
                startNormal.defaultColor,
                endNormal.defaultColor
            )
        }
        if (startPressed != null && endPressed != null) {
            a.pressedColorsArray = intArrayOf(
                startPressed.defaultColor,
                endPressed.defaultColor
            )
        }
        if (startDisabled != null && endDisabled != null) {
            a.disabledColorsArray = intArrayOf(
                startDisabled.defaultColor,
                endDisabled.defaultColor
            )
        }
        if (startSelected != null && endSelected != null) {
            a.selectedColorsArray = intArrayOf(
                startSelected.defaultColor,
                endSelected.defaultColor
            )
        }
        if (startFocused != null && endFocused != null) {
            a.focusedColorsArray = intArrayOf(
                startFocused.defaultColor,
                endFocused.defaultColor
            )
        }

        // 渐变类型 / 方向
        a.gradientType = ta.getInt(19, 0)
        a.gradientOrientation = ta.getInt(21, 0)

        // 中心坐标
        a.centerX = ta.getDimension(17, 0f)
        a.centerY = ta.getDimension(18, 0f)
        ta.getDimension(20, 0f)

        // useGradient 标志
        a.useGradient = ta.getBoolean(22, false)

        // ShapeView enabled
        a.enabled = ta.getBoolean(40, true)

        // All attribute reads must come before this call, since a recycled TypedArray must not be
        // accessed.
        ta.recycle()

        // The attributes are handed over only after every field is filled, and applyBackground is
        // called after that assignment.
        shapeViewHelper.attributes = a
        shapeViewHelper.applyBackground()
    }

    /**
     * Final, so subclasses of this open class cannot skip the clip. Because the clip is applied
     * before super.dispatchDraw, every child is painted inside it.
     */
    public final override fun dispatchDraw(canvas: Canvas) {
        // 绘制子 View 前先交给 helper 处理画布
        shapeViewHelper.clipCanvasToShape(canvas)
        super.dispatchDraw(canvas)
    }
}
