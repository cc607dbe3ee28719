/*
 * Plain View that reads the same shape and gradient attributes as ShapeTextView, minus the
 * text-state ones, into a TextColorAttrs. ViewBackgroundHelper then applies them as the
 * background. All reading happens once in init, which ends by recycling the TypedArray, storing
 * the object on the helper and calling applyBackground. There is no text color step here.
 */
package com.torveria.duapp.libs.darktheme.shapeview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import app.textcolor.TextColorAttrs
import app.textcolor.ViewBackgroundHelper

open class ShapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Created by a property initializer that runs before init, so the helper is ready when init
     * assigns its attributes.
     */
    val shapeViewHelper: ViewBackgroundHelper = ViewBackgroundHelper(this)

    init {
        // Text-state fields such as normalColor and stateListEnabled are never set here and keep
        // whatever TextColorAttrs starts with.
        val attributes = TextColorAttrs(0)
        // These 41 attribute ids are in the same order as the first 41 in ShapeTextView, so each
        // index below means the same field in both classes. The list must stay ascending for
        // obtainStyledAttributes, and defStyleRes is passed as 0.
        val array = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037,
                2130970038, 2130970039, 2130970040, 2130970041, 2130970042, 2130970043, 2130970044, 2130970045,
                2130970046, 2130970047, 2130970048, 2130970049, 2130970050, 2130970051, 2130970052, 2130970053,
                2130970054, 2130970055, 2130970056, 2130970057, 2130970058, 2130970059, 2130970060, 2130970061,
                2130970062, 2130970063, 2130970064, 2130970065, 2130970066, 2130970067, 2130970068, 2130970069,
                2130970070, 2130970071
            ), defStyleAttr, 0
        )

        attributes.mode = array.getInt(38, 0)
        attributes.strokeColor = array.getColorStateList(23)
        attributes.solidColor = array.getColorStateList(28)
        // This is the only attribute with a non-null fallback color: an absent pressed stroke
        // becomes a one-color list built from #CCCCCC.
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

        // Each corner radius defaults to 0 pixels when unset, independent of cornerRadius above.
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
        // A nonzero id loads that int-array resource; with 0 the field is left untouched.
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

        // Both lists must be non-null. Only their default colors are copied, so this two-color
        // array replaces one loaded from a resource above, whatever its length.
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

        // The same pairing rule applies to the pressed state at indices 31 and 30; a lone start or
        // end color is ignored.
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

        // Ints and dimensions default to 0, so an unset center gives centerX and centerY of 0
        // pixels.
        attributes.gradientType = array.getInt(19, 0)
        attributes.gradientOrientation = array.getInt(21, 0)
        attributes.centerX = array.getDimension(17, 0f)
        attributes.centerY = array.getDimension(18, 0f)
        // 读取但不使用
        array.getDimension(20, 0f)
        // Gradient use is off unless the attribute is set to true.
        attributes.useGradient =
            array.getBoolean(22, false)

        // Index 40 is the last one read; it defaults to true when absent.
        attributes.enabled = array.getBoolean(40, true)
        // Recycle only after the last read; the TypedArray must not be touched afterward.
        array.recycle()

        shapeViewHelper.attributes = attributes
        // Runs after attributes is assigned, so the helper works from the values just read.
        shapeViewHelper.applyBackground()
    }


}
