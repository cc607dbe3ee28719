/*
 * A ConstraintLayout that reads shape and gradient styling from its attributes at construction and
 * hands it to a ShapeViewHelper, which paints beneath the children on every draw. The
 * three-argument constructor fills a DefaultShapeAttributes from a TypedArray, assigns it, and
 * then calls applyAttributes. Window attachment is forwarded to the helper after the base class
 * has handled it. Configuration changes go to an optional callback that outside code can set.
 */
package com.torveria.duapp.libs.darktheme.darkview

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import shapeview.DefaultShapeAttributes
import shapeview.ShapeViewHelper

open class DarkThemeConstraintLayout : ConstraintLayout {
    /**
     * Built during property initialization, which runs after the superclass constructor and before
     * the constructor body, so the body can already assign its attributes.
     */
    val shapeViewHelper = ShapeViewHelper(this)

    /**
     * Optional hook run after the base class handles a configuration change. Null means nothing is
     * called, and assigning it again replaces the previous hook.
     */
    var onConfigurationChangedInvoke: ((Configuration?) -> Unit)? = null

    /**
     * Views created in code pass null attrs and defStyleAttr 0 down the chain, so no XML values
     * reach the reads below.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The apply block fills the attributes object completely, including recycling the
        // TypedArray, before the object is assigned to the helper.
        shapeViewHelper.shapeAttributes = DefaultShapeAttributes(0).apply {
            // 形状相关的样式属性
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
                defStyleAttr,
                0
            )
            // Each getter index is a position in the attribute array above, which
            // obtainStyledAttributes expects to be sorted ascending. Inserting or reordering an
            // entry shifts every later index. The second argument is what the getter returns when
            // the attribute is unset.
            mode = typedArray.getInt(52, 0)
            strokeColor = typedArray.getColorStateList(37)
            solidColor = typedArray.getColorStateList(42)
            // Among the colors read here, this is the only one with a fallback: when it is unset,
            // pressed strokes use a fixed color instead of null.
            pressedStrokeColor = (typedArray.getColorStateList(21)
                ?: ColorStateList.valueOf(Color.parseColor("#CCCCCC")))
            pressedSolidColor =
                typedArray.getColorStateList(47)
            disabledSolidColor =
                typedArray.getColorStateList(26)
            shapeType = typedArray.getDimensionPixelSize(53, 0)
            strokeWidth = typedArray.getDimension(20, 0f)
            cornerRadius = typedArray.getDimension(19, 0f)
            gradientStartColor =
                typedArray.getColorStateList(41)
            gradientCenterColor =
                typedArray.getColorStateList(46)
            gradientEndColor =
                typedArray.getColorStateList(25)
            gradientColor =
                typedArray.getColorStateList(51)
            backgroundColor =
                typedArray.getColorStateList(30)
            topLeftRadius = typedArray.getDimension(16, 0f)
            topRightRadius = typedArray.getDimension(17, 0f)
            bottomLeftRadius = typedArray.getDimension(18, 0f)
            bottomRightRadius = typedArray.getDimension(
                14,
                0f
            )
            gradientAngle = typedArray.getDimension(15, 0f)
            // getResourceId returns 0 when the attribute is unset, and 0 is never a valid resource
            // id, so the integer array is loaded only when one is given.
            typedArray.getResourceId(38, 0).also {
                if (it != 0) {
                    colorsArray = typedArray.resources.getIntArray(it)
                }
            }
            typedArray.getResourceId(
                43, 0
            ).also {
                if (it != 0) {
                    pressedColorsArray = typedArray.resources.getIntArray(it)
                }
            }
            typedArray.getResourceId(
                22, 0
            ).also {
                if (it != 0) {
                    disabledColorsArray = typedArray.resources.getIntArray(it)
                }
            }
            typedArray.getResourceId(
                48, 0
            ).also {
                if (it != 0) {
                    selectedColorsArray = typedArray.resources.getIntArray(it)
                }
            }
            typedArray.getResourceId(
                27, 0
            ).also {
                if (it != 0) {
                    focusedColorsArray = typedArray.resources.getIntArray(it)
                }
            }

            val sColor = typedArray.getColorStateList(40)
            val eColor =
                typedArray.getColorStateList(39)
            val sPressColor =
                typedArray.getColorStateList(45)
            val ePressColor =
                typedArray.getColorStateList(44)
            val sDisableColor =
                typedArray.getColorStateList(24)
            val eDisableColor =
                typedArray.getColorStateList(23)
            val sSelectColor =
                typedArray.getColorStateList(50)
            val eSelectColor =
                typedArray.getColorStateList(49)
            val sFocusColor =
                typedArray.getColorStateList(29)
            val eFocusColor =
                typedArray.getColorStateList(28)

            // A pair applies only when both ends are set. Because it is assigned after the
            // resource lookup, it wins: given both an integer array and start and end colors,
            // colorsArray ends as [start, end]. Only each ColorStateList's defaultColor is kept,
            // so any state-specific colors in it are dropped.
            if (sColor != null && eColor != null) {
                colorsArray = intArrayOf(sColor.defaultColor, eColor.defaultColor)
            }
            // The same rule holds for the pressed, disabled, selected and focused pairs. If one
            // end is missing, any array already loaded from resources stays as it was.
            if (sPressColor != null && ePressColor != null) {
                pressedColorsArray = intArrayOf(sPressColor.defaultColor, ePressColor.defaultColor)
            }
            if (sDisableColor != null && eDisableColor != null) {
                disabledColorsArray =
                    intArrayOf(sDisableColor.defaultColor, eDisableColor.defaultColor)
            }
            if (sSelectColor != null && eSelectColor != null) {
                selectedColorsArray =
                    intArrayOf(sSelectColor.defaultColor, eSelectColor.defaultColor)
            }
            if (sFocusColor != null && eFocusColor != null) {
                focusedColorsArray = intArrayOf(sFocusColor.defaultColor, eFocusColor.defaultColor)
            }

            gradientType =
                typedArray.getInt(33, 0)
            gradientOrientation =
                typedArray.getInt(35, 0)
            centerX = typedArray.getDimension(31, 0f)
            centerY = typedArray.getDimension(32, 0f)
            // 以下属性只读取，结果未保存
            typedArray.getDimension(34, 0f)
            useGradient = typedArray.getBoolean(36, false)
            enabled = typedArray.getBoolean(54, true)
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
            typedArray.getResourceId(6, 0).also {
                if (it != 0) {
                    typedArray.resources.getIntArray(it)
                }
            }
            val startColor = typedArray.getColorStateList(8)
            val endColor = typedArray.getColorStateList(7)
            if (startColor != null && endColor != null) {
                startColor.defaultColor
                endColor.defaultColor
            }

            // Recycling comes last because a recycled TypedArray must not be read again, so any
            // new read has to go above this line.
            typedArray.recycle()
        }
        // This is the only call to applyAttributes in this class, and it runs once, after
        // shapeAttributes has been assigned.
        shapeViewHelper.applyAttributes()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Drawing through the helper before super.dispatchDraw puts its output beneath the child
        // views, which the superclass draws afterward. Swapping the two calls would let the helper
        // paint over the children.
        shapeViewHelper.draw(canvas)
        super.dispatchDraw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The helper is notified only after the base class has finished attaching, the same
        // base-first order that onConfigurationChanged uses.
        shapeViewHelper.onAttachedToWindow()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // With no hook set, the change stops at the base class. Otherwise the nullable
        // Configuration is passed to the hook as received.
        onConfigurationChangedInvoke?.invoke(newConfig)
    }

}
