/*
 * Custom AppCompatTextView that, once during construction, reads its XML shape, gradient and
 * text-state attributes into a single TextColorAttrs. It passes that same instance to two helpers.
 * ViewBackgroundHelper gets it first and applies the background. TextViewColorHelper gets it next
 * and, after an optional normalColor fill from the current text colors, builds the text
 * ColorStateList.
 */
package com.torveria.duapp.libs.darktheme.shapeview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.textcolor.TextColorAttrs
import app.textcolor.TextViewColorHelper
import app.textcolor.ViewBackgroundHelper

open class ShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Created by a property initializer, which runs before the init block, so both helpers exist
     * when init hands them the attributes.
     */
    val shapeViewHelper: ViewBackgroundHelper = ViewBackgroundHelper(this)
    val shapeTextColorHelper: TextViewColorHelper = TextViewColorHelper(this)

    init {
        // One object collects every value read below and is passed to both helpers as the same
        // instance.
        val attributes = TextColorAttrs(0)
        // Later reads use positions in this array, not attribute ids: positions 0–40 match
        // ShapeView's array and 41–46 are the text-state entries. The ids must stay in ascending
        // order for obtainStyledAttributes, and inserting one shifts every later position used
        // below.
        val array = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037,
                2130970038, 2130970039, 2130970040, 2130970041, 2130970042, 2130970043, 2130970044, 2130970045,
                2130970046, 2130970047, 2130970048, 2130970049, 2130970050, 2130970051, 2130970052, 2130970053,
                2130970054, 2130970055, 2130970056, 2130970057, 2130970058, 2130970059, 2130970060, 2130970061,
                2130970062, 2130970063, 2130970064, 2130970065, 2130970066, 2130970067, 2130970068, 2130970069,
                2130970070, 2130970071, 2130970302, 2130970303, 2130970304, 2130970305, 2130970306, 2130970307
            ), defStyleAttr, 0
        )

        // 基础形状属性
        attributes.mode = array.getInt(38, 0)
        // getColorStateList returns null when the attribute is absent, so these fields stay null
        // unless a value is supplied.
        attributes.strokeColor = array.getColorStateList(23)
        attributes.solidColor = array.getColorStateList(28)
        // Unlike the other colors, a missing pressed stroke color does not stay null; it falls
        // back to a single-color list of #CCCCCC.
        attributes.pressedStrokeColor =
            array.getColorStateList(7)
                ?: ColorStateList.valueOf(Color.parseColor("#CCCCCC"))

        attributes.pressedSolidColor =
            array.getColorStateList(33)
        attributes.disabledSolidColor =
            array.getColorStateList(12)
        attributes.shapeType = array.getDimensionPixelSize(39, 0)
        attributes.strokeWidth = array.getDimension(6, 0f)
        attributes.cornerRadius = array.getDimension(5, 0f)

        // 渐变色属性 (ColorStateList)
        attributes.gradientStartColor =
            array.getColorStateList(27)
        attributes.gradientCenterColor =
            array.getColorStateList(32)
        attributes.gradientEndColor =
            array.getColorStateList(11)

        attributes.gradientColor =
            array.getColorStateList(37)
        attributes.backgroundColor =
            array.getColorStateList(16)

        attributes.topLeftRadius = array.getDimension(2, 0f)
        attributes.topRightRadius =
            array.getDimension(3, 0f)
        attributes.bottomLeftRadius =
            array.getDimension(4, 0f)
        attributes.bottomRightRadius =
            array.getDimension(0, 0f)
        attributes.gradientAngle = array.getDimension(1, 0f)


        // 渐变色数组资源
        val gradientColorsResourceId =
            array.getResourceId(24, 0)
        // A resource id of 0 means the attribute is unset; otherwise the int-array resource is
        // loaded as the gradient colors for the normal state.
        if (gradientColorsResourceId != 0) {
            attributes.colorsArray = array.resources.getIntArray(gradientColorsResourceId)
        }

        val gradientPressedColorsResourceId =
            array.getResourceId(29, 0)
        if (gradientPressedColorsResourceId != 0) {
            attributes.pressedColorsArray =
                array.resources.getIntArray(gradientPressedColorsResourceId)
        }

        val gradientDisableColorsResourceId =
            array.getResourceId(8, 0)
        if (gradientDisableColorsResourceId != 0) {
            attributes.disabledColorsArray =
                array.resources.getIntArray(gradientDisableColorsResourceId)
        }

        val gradientSelectedColorsResourceId =
            array.getResourceId(34, 0)
        if (gradientSelectedColorsResourceId != 0) {
            attributes.selectedColorsArray =
                array.resources.getIntArray(gradientSelectedColorsResourceId)
        }

        val gradientFocusedColorsResourceId =
            array.getResourceId(13, 0)
        if (gradientFocusedColorsResourceId != 0) {
            attributes.focusedColorsArray =
                array.resources.getIntArray(gradientFocusedColorsResourceId)
        }

        // 起止颜色同时设置时，用其默认颜色覆盖渐变色数组
        val gradientStartColorList =
            array.getColorStateList(26)
        val gradientEndColorList =
            array.getColorStateList(25)

        // Runs after the array-resource reads, so a complete pair wins. A three-color array
        // resource plus both start and end yields a two-element colorsArray of their default
        // colors, and any per-state colors in those lists are dropped. With only one of the pair
        // set, the resource array stays.
        if (gradientStartColorList != null && gradientEndColorList != null) {
            attributes.colorsArray = intArrayOf(
                gradientStartColorList.defaultColor,
                gradientEndColorList.defaultColor
            )
        }

        val gradientPressedStartColorList =
            array.getColorStateList(31)
        val gradientPressedEndColorList =
            array.getColorStateList(30)

        if (gradientPressedStartColorList != null && gradientPressedEndColorList != null) {
            attributes.pressedColorsArray = intArrayOf(
                gradientPressedStartColorList.defaultColor,
                gradientPressedEndColorList.defaultColor
            )
        }

        val gradientDisableStartColorList =
            array.getColorStateList(10)
        val gradientDisableEndColorList =
            array.getColorStateList(9)

        if (gradientDisableStartColorList != null && gradientDisableEndColorList != null) {
            attributes.disabledColorsArray = intArrayOf(
                gradientDisableStartColorList.defaultColor,
                gradientDisableEndColorList.defaultColor
            )
        }

        val gradientSelectedStartColorList =
            array.getColorStateList(36)
        val gradientSelectedEndColorList =
            array.getColorStateList(35)

        if (gradientSelectedStartColorList != null && gradientSelectedEndColorList != null) {
            attributes.selectedColorsArray = intArrayOf(
                gradientSelectedStartColorList.defaultColor,
                gradientSelectedEndColorList.defaultColor
            )
        }

        val gradientFocusedStartColorList =
            array.getColorStateList(15)
        val gradientFocusedEndColorList =
            array.getColorStateList(14)

        if (gradientFocusedStartColorList != null && gradientFocusedEndColorList != null) {
            attributes.focusedColorsArray = intArrayOf(
                gradientFocusedStartColorList.defaultColor,
                gradientFocusedEndColorList.defaultColor
            )
        }

        attributes.gradientType = array.getInt(19, 0)
        attributes.gradientOrientation = array.getInt(21, 0)
        attributes.centerX = array.getDimension(17, 0f)
        attributes.centerY = array.getDimension(18, 0f)
        // 读取但不使用
        array.getDimension(20, 0f)
        attributes.useGradient =
            array.getBoolean(22, false)

        // Defaults to true when absent, while stateListEnabled defaults to false, so the two-entry
        // text color list is the default path.
        attributes.enabled = array.getBoolean(40, true)
        attributes.stateListEnabled =
            array.getBoolean(46, false)

        // 读取状态颜色属性
        attributes.normalColor = array.getColorStateList(43)
        attributes.pressedColor = array.getColorStateList(44)
        attributes.disabledColor =
            array.getColorStateList(41)
        attributes.selectedColor =
            array.getColorStateList(45)
        attributes.focusedColor = array.getColorStateList(42)
        // Every read must come before this call; a recycled TypedArray must not be read again.
        array.recycle()

        shapeViewHelper.attributes = attributes
        // The background is applied from the attributes as read, before normalColor may be filled
        // in below.
        shapeViewHelper.applyBackground()
        shapeTextColorHelper.attrs = attributes
        // textColors already holds the color TextView resolved in the superclass constructor,
        // which ran before this init block. The helper sees this fill because attrs is the same
        // object. Example: stateListEnabled with no normal color keeps that resolved text color
        // for plain enabled states.
        if (attributes.stateListEnabled && attributes.normalColor == null) {
            attributes.normalColor = textColors
        }
        // Must run after the normalColor fallback above, or that slot would be built as
        // Color.TRANSPARENT.
        shapeTextColorHelper.applyColorStateList()
    }


}
