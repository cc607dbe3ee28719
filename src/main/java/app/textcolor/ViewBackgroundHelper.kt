/*
 * Builds a view's background as a StateListDrawable of GradientDrawables and can clip a canvas to
 * the same rounded shape. The setters and the companion's setColors write into the shared
 * attributes object. applyBackground then reads it, asks the open get*Colors methods for each
 * state's fill, stroke and gradient colors, and turns each triple into a drawable through
 * createGradientDrawable. Nothing here rebuilds the background when attributes change, so edits
 * show only after the next applyBackground call.
 */
package app.textcolor

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

open class ViewBackgroundHelper(@JvmField val view: View) {

    /**
     * Per-state color triple of fill, stroke and gradient colors. Any null part is left unset on
     * the drawable built from it.
     */
    data class BackgroundStrokeColor(
        @JvmField val backgroundColor: ColorStateList? = null,
        @JvmField val strokeColor: ColorStateList? = null,
        @JvmField val gradientColors: IntArray? = null
    )

    @JvmField
    var attributes = TextColorAttrs(0)
    /**
     * clipPath and bounds are reused across clipCanvasToShape calls, so drawing allocates no new
     * Path or RectF.
     */
    @JvmField
    val clipPath = Path()
    @JvmField
    val bounds = RectF()

    fun applyBackground() {
        /**
         * With enabled false, the view keeps whatever background it already has.
         */
        if (!attributes.enabled) {
            return
        }
        val normalColors = getNormalColors()
        val normalDrawable = createGradientDrawable(normalColors.backgroundColor, normalColors.strokeColor, normalColors.gradientColors)
        val selectedColors = getSelectedColors()
        val selectedDrawable = createGradientDrawable(selectedColors.backgroundColor, selectedColors.strokeColor, selectedColors.gradientColors)
        val disabledColors = getDisabledColors()
        val disabledDrawable = createGradientDrawable(disabledColors.backgroundColor, disabledColors.strokeColor, disabledColors.gradientColors)

        /**
         * StateListDrawable picks the first entry whose states all match, so the order sets
         * priority: a disabled view gets the disabled drawable even when selected, and selected
         * wins over focused or pressed.
         */
        val stateListDrawable = StateListDrawable().apply {
            addState(intArrayOf(-android.R.attr.state_enabled), disabledDrawable)
            addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
        }

        /**
         * The focused entry is added only when one of the two fields getFocusedColors uses is set.
         * Otherwise a focused view falls through to later entries.
         */
        if (attributes.disabledSolidColor != null || attributes.backgroundColor != null) {
            val focusedColors = getFocusedColors()
            val focusedDrawable = createGradientDrawable(focusedColors.backgroundColor, focusedColors.strokeColor, focusedColors.gradientColors)
            stateListDrawable.addState(intArrayOf(android.R.attr.state_focused), focusedDrawable)
        }

        /**
         * The pressed entry is added only when solidColor or gradientCenterColor, the fields
         * getPressedColors uses, is set.
         */
        if (attributes.solidColor != null || attributes.gradientCenterColor != null) {
            val pressedColors = getPressedColors()
            val pressedDrawable = createGradientDrawable(pressedColors.backgroundColor, pressedColors.strokeColor, pressedColors.gradientColors)
            stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
        }

        /**
         * The empty state set matches any state, so it must come last or it would hide every entry
         * after it.
         */
        stateListDrawable.addState(intArrayOf(), normalDrawable)
        view.background = stateListDrawable
    }

    fun clipCanvasToShape(canvas: Canvas?) {
        // Runs only when useGradient is set, and a null canvas is skipped.
        if (!attributes.useGradient || canvas == null) {
            return
        }
        val checkpoint = canvas.saveCount
        bounds.setEmpty()
        // The path covers the measured size from the origin, so a view not yet measured gives an
        // empty clip.
        bounds.set(0f, 0f, view.measuredWidth.toFloat(), view.measuredHeight.toFloat())
        clipPath.rewind()
        // Same corner rule as createGradientDrawable: a positive topLeftRadius rounds all corners
        // equally, otherwise the four values from setCornerRadii are used.
        if (attributes.topLeftRadius > 0.0f) {
            val radius = attributes.topLeftRadius
            clipPath.addRoundRect(bounds, floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius), Path.Direction.CCW)
        } else {
            clipPath.addRoundRect(bounds, floatArrayOf(
                attributes.topRightRadius, attributes.topRightRadius,
                attributes.bottomLeftRadius, attributes.bottomLeftRadius,
                attributes.gradientAngle, attributes.gradientAngle,
                attributes.bottomRightRadius, attributes.bottomRightRadius
            ), Path.Direction.CCW)
        }
        canvas.clipPath(clipPath)
        canvas.restoreToCount(checkpoint)
    }

    fun setNormalBackgroundColor(color: Int) {
        // Stored in strokeColor because getNormalColors passes that field as the normal fill.
        attributes.strokeColor = ColorStateList.valueOf(color)
    }

    fun setNormalStrokeColor(color: Int) {
        // gradientStartColor is the field getNormalColors passes as the normal stroke color.
        attributes.gradientStartColor = ColorStateList.valueOf(color)
    }

    /** One radius for all four corners: kept in topLeftRadius, which createGradientDrawable reads as the uniform radius. */
    fun setNormalCornersRadius(radius: Float) {
        attributes.topLeftRadius = radius
    }

    /** The stroke width in pixels, kept in strokeWidth. */
    fun setNormalStrokeWidth(width: Int) {
        attributes.strokeWidth = width.toFloat()
    }

    /**
     * A null array resets all four corners to 0, and an array shorter than four leaves the
     * previous values. The elements fill, in order, the x/y pairs that
     * GradientDrawable.cornerRadii and Path.addRoundRect read as top-left, top-right, bottom-right
     * and bottom-left. For example, [8, 0, 8, 0] rounds top-left and bottom-right by 8 px. These
     * values apply only while topLeftRadius is 0.
     */
    fun setCornerRadii(radii: FloatArray?) {
        if (radii == null) {
            attributes.topRightRadius = 0.0f
            attributes.bottomLeftRadius = 0.0f
            attributes.bottomRightRadius = 0.0f
            attributes.gradientAngle = 0.0f
        } else if (radii.size >= 4) {
            attributes.topRightRadius = radii[0]
            attributes.bottomLeftRadius = radii[1]
            attributes.bottomRightRadius = radii[2]
            attributes.gradientAngle = radii[3]
        }
    }

    /**
     * Builds one state's drawable. Shape, stroke width, corners, gradient type, center and
     * orientation come from attributes, and only the three color arguments differ per state.
     */
    fun createGradientDrawable(background: ColorStateList?, stroke: ColorStateList?, gradientColors: IntArray?): GradientDrawable {
        val gradient = GradientDrawable()

        if (background != null) {
            gradient.setColor(background)
        }
        gradient.shape = attributes.mode

        if (stroke != null) {
            // GradientDrawable.setStroke takes dash width and dash gap as its last two arguments,
            // here shapeType and cornerRadius. A dash width of 0 draws a solid line.
            gradient.setStroke(attributes.strokeWidth.toInt(), stroke, attributes.shapeType.toFloat(), attributes.cornerRadius)
        }

        // A topLeftRadius of exactly 0 selects per-corner radii, and any other value becomes one
        // radius for every corner.
        if (attributes.topLeftRadius == 0.0f) {
            gradient.cornerRadii = floatArrayOf(
                attributes.topRightRadius, attributes.topRightRadius,
                attributes.bottomLeftRadius, attributes.bottomLeftRadius,
                attributes.gradientAngle, attributes.gradientAngle,
                attributes.bottomRightRadius, attributes.bottomRightRadius
            )
        } else {
            gradient.cornerRadius = attributes.topLeftRadius
        }

        gradient.gradientType = attributes.gradientOrientation

        // When both are 0, GradientDrawable keeps its default center instead of moving it to the
        // top-left corner.
        if (attributes.centerX != 0.0f || attributes.centerY != 0.0f) {
            gradient.setGradientCenter(attributes.centerX, attributes.centerY)
        }
        // Setting gradient colors replaces the flat fill set by setColor above.
        if (gradientColors != null) {
            gradient.colors = gradientColors
        }

        // Codes 0 to 7 step through the eight orientations, e.g. 6 gives LEFT_RIGHT. Any other
        // value leaves the drawable's default orientation.
        val orientation = when (attributes.gradientType) {
            0 -> GradientDrawable.Orientation.TOP_BOTTOM
            1 -> GradientDrawable.Orientation.TR_BL
            2 -> GradientDrawable.Orientation.RIGHT_LEFT
            3 -> GradientDrawable.Orientation.BR_TL
            4 -> GradientDrawable.Orientation.BOTTOM_TOP
            5 -> GradientDrawable.Orientation.BL_TR
            6 -> GradientDrawable.Orientation.LEFT_RIGHT
            7 -> GradientDrawable.Orientation.TL_BR
            else -> null
        }
        orientation?.let { gradient.orientation = it }

        return gradient
    }

    /**
     * These are open so subclasses can map states to other attribute fields. applyBackground
     * always calls the normal, selected and disabled getters, but calls the pressed and focused
     * ones only when their state is added.
     */
    open fun getNormalColors() = BackgroundStrokeColor(attributes.strokeColor, attributes.gradientStartColor, attributes.colorsArray)
    open fun getPressedColors() = BackgroundStrokeColor(attributes.solidColor, attributes.gradientCenterColor, attributes.pressedColorsArray)
    open fun getSelectedColors() = BackgroundStrokeColor(attributes.pressedSolidColor, attributes.gradientColor, attributes.selectedColorsArray)
    open fun getFocusedColors() = BackgroundStrokeColor(attributes.disabledSolidColor, attributes.backgroundColor, attributes.focusedColorsArray)
    open fun getDisabledColors() = BackgroundStrokeColor(attributes.pressedStrokeColor, attributes.gradientEndColor, attributes.disabledColorsArray)

    companion object {
        @JvmStatic
        fun setColors(backgroundColor: ViewBackgroundHelper, normalColor: Int, pressedColor: Int? = null) {
            val colorState = ColorStateList.valueOf(normalColor)
            val pressedState = pressedColor?.let { ColorStateList.valueOf(it) }
            backgroundColor.attributes.apply {
                strokeColor = colorState
                solidColor = pressedState
                colorsArray = null
            }
        }
    }
}
