/*
 * Builds a shape background for a plain view from XML styled attributes. The init block parses the
 * supported attributes into one attributes object, hands it to the shape helper and calls setup().
 * Each attach refreshes the background. Configuration changes are forwarded to an optional
 * callback. Unlike the text view variant, this class has no text color helper, no state-list flags
 * and no Activity lookup.
 */
package com.torveria.duapp.libs.darktheme.darkview

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import shapeview.DefaultShapeAttributes
import shapeview.ShapeViewHelper
import app.textcolor.TextColorAttrs

/**
 * @desc 内置了暗黑模式处理的 [View]
 */
open class DarkThemeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Invoked after the superclass handles each configuration change. When it is null, nothing
     * extra happens.
     */
    var onConfigurationChangedInvoke: ((Configuration?) -> Unit)? = null

    /**
     * Created as a property initializer, so it exists before the init block assigns its
     * attributes.
     */
    val shapeViewHelper = ShapeViewHelper(this)

    init {
        // Only the shape helper receives this object. The state-list and color-state fields used
        // by the text view variant are never set here.
        val attributes: TextColorAttrs = DefaultShapeAttributes(0)
        // Indices below are positions in this shorter array, so they differ from the text view's
        // indices for the same field. For example, mode is read at 52 here but at 58 in the text
        // view. Changing this array means renumbering every read after the changed entry.
        context.obtainStyledAttributes(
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
            defStyleAttr,
            0
        ).apply {
            attributes.mode = getInt(52, 0)
            attributes.strokeColor = getColorStateList(37)
            attributes.solidColor = getColorStateList(42)
            // A fixed fallback color keeps the pressed stroke color non-null when the attribute is
            // missing.
            attributes.pressedStrokeColor = getColorStateList(21) ?: ColorStateList.valueOf(Color.parseColor("#CCCCCC"))
            attributes.pressedSolidColor = getColorStateList(47)
            attributes.disabledSolidColor = getColorStateList(26)
            attributes.shapeType = getDimensionPixelSize(53, 0)
            attributes.strokeWidth = getDimension(20, 0f)
            attributes.cornerRadius = getDimension(19, 0f)
            attributes.gradientStartColor = getColorStateList(41)
            attributes.gradientCenterColor = getColorStateList(46)
            attributes.gradientEndColor = getColorStateList(25)
            attributes.gradientColor = getColorStateList(51)
            attributes.backgroundColor = getColorStateList(30)
            attributes.topLeftRadius = getDimension(16, 0f)
            attributes.topRightRadius = getDimension(17, 0f)
            attributes.bottomLeftRadius = getDimension(18, 0f)
            attributes.bottomRightRadius = getDimension(14, 0f)
            attributes.gradientAngle = getDimension(15, 0f)

            // 处理颜色数组资源
            val resIdColorsArray = getResourceId(38, 0)
            // An absent reference yields resource id 0, so the array is loaded only when the XML
            // points to one.
            if (resIdColorsArray != 0) {
                attributes.colorsArray = resources.getIntArray(resIdColorsArray)
            }

            val resIdPressedColorsArray = getResourceId(43, 0)
            if (resIdPressedColorsArray != 0) {
                attributes.pressedColorsArray = resources.getIntArray(resIdPressedColorsArray)
            }

            val resIdDisabledColorsArray = getResourceId(22, 0)
            if (resIdDisabledColorsArray != 0) {
                attributes.disabledColorsArray = resources.getIntArray(resIdDisabledColorsArray)
            }

            val resIdSelectedColorsArray = getResourceId(48, 0)
            if (resIdSelectedColorsArray != 0) {
                attributes.selectedColorsArray = resources.getIntArray(resIdSelectedColorsArray)
            }

            val resIdFocusedColorsArray = getResourceId(27, 0)
            if (resIdFocusedColorsArray != 0) {
                attributes.focusedColorsArray = resources.getIntArray(resIdFocusedColorsArray)
            }

            // 起止两个颜色都设置时，覆盖对应的颜色数组
            val colorsStartColor = getColorStateList(40)
            val colorsEndColor = getColorStateList(39)
            val pressedStartColor = getColorStateList(45)
            val pressedEndColor = getColorStateList(44)
            val disabledStartColor = getColorStateList(24)
            val disabledEndColor = getColorStateList(23)
            val selectedStartColor = getColorStateList(50)
            val selectedEndColor = getColorStateList(49)
            val focusedStartColor = getColorStateList(29)
            val focusedEndColor = getColorStateList(28)

            // When both ends are present, a two-element array built from their default colors
            // overrides the resource array read above. If only one end is set, the resource array
            // is kept.
            if (colorsStartColor != null && colorsEndColor != null) {
                attributes.colorsArray = intArrayOf(colorsStartColor.defaultColor, colorsEndColor.defaultColor)
            }
            if (pressedStartColor != null && pressedEndColor != null) {
                attributes.pressedColorsArray = intArrayOf(pressedStartColor.defaultColor, pressedEndColor.defaultColor)
            }
            if (disabledStartColor != null && disabledEndColor != null) {
                attributes.disabledColorsArray = intArrayOf(disabledStartColor.defaultColor, disabledEndColor.defaultColor)
            }
            if (selectedStartColor != null && selectedEndColor != null) {
                attributes.selectedColorsArray = intArrayOf(selectedStartColor.defaultColor, selectedEndColor.defaultColor)
            }
            if (focusedStartColor != null && focusedEndColor != null) {
                attributes.focusedColorsArray = intArrayOf(focusedStartColor.defaultColor, focusedEndColor.defaultColor)
            }

            // 梯度相关属性
            attributes.gradientType = getInt(33, 0)
            attributes.gradientOrientation = getInt(35, 0)
            attributes.centerX = getDimension(31, 0f)
            attributes.centerY = getDimension(32, 0f)
            getDimension(34, 0f)
            attributes.useGradient = getBoolean(36, false)

            // 状态监听相关属性
            attributes.enabled = getBoolean(54, true)

            // 以下属性读取后未使用
            getBoolean(0, false)
            getColorStateList(5)
            getColorStateList(10)
            getColorStateList(1)
            getColorStateList(12)
            getColorStateList(3)
            getColorStateList(9)
            getColorStateList(11)
            getColorStateList(2)
            getColorStateList(13)
            getColorStateList(4)
            val resIdUnusedColorsArray = getResourceId(6, 0)
            if (resIdUnusedColorsArray != 0) {
                resources.getIntArray(resIdUnusedColorsArray)
            }
            val unusedStartColor = getColorStateList(8)
            val unusedEndColor = getColorStateList(7)
            if (unusedStartColor != null && unusedEndColor != null) {
                unusedStartColor.defaultColor
                unusedEndColor.defaultColor
            }
            recycle()
        }
        // The attributes must be assigned before setup() runs, since setup configures the
        // background from them.
        shapeViewHelper.attributes = attributes
        shapeViewHelper.setup()
    }

    /**
     * This override is final, so every attach refreshes the background, including re-attaching
     * after removal from a parent.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shapeViewHelper.refresh()
    }

    /**
     * The method is final, so subclasses observe configuration changes only through the callback
     * property.
     */
    final override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        onConfigurationChangedInvoke?.invoke(newConfig)
    }
}
