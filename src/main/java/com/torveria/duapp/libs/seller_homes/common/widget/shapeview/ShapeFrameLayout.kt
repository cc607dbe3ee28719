/*
 * Builds a FrameLayout whose background is a state-dependent set of drawables described by XML
 * attributes. The init block reads the attributes into a ShapeParams and hands it to the
 * ShapeDrawableFactory helper. It then asks the helper for one drawable per view state and
 * combines them into a StateListDrawable. dispatchDraw reads the same params later, so params must
 * be assigned before the first draw. Children are drawn by the FrameLayout superclass after the
 * optional path step.
 */
package com.torveria.duapp.libs.seller_homes.common.widget.shapeview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.gradient.ShapeDrawableFactory
import app.ui.gradient.ShapeParams

open class ShapeFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * support shape draw
     */
    val shapeViewHelper = ShapeDrawableFactory(this)

    /**
     * Final, so subclasses cannot skip the shape step; when useLevel is false it only delegates to
     * the superclass.
     */
    final override fun dispatchDraw(canvas: Canvas) {
        with(shapeViewHelper) {
            if (params.useLevel && canvas != null) {
                val count = canvas.saveCount
                bounds.apply {
                    // The bounds span the full measured size of the view, so on each draw with
                    // useLevel the path is rebuilt and follows size changes.
                    setEmpty()
                    set(0f, 0f, view.measuredWidth.toFloat(), view.measuredHeight.toFloat())
                }
                clipPath.apply {
                    rewind()
                    val cornerRadius = params.cornerRadius
                    // A positive uniform cornerRadius takes precedence; the per-corner radii are
                    // used only when it is zero or negative. E.g. a cornerRadius of 8px fills all
                    // eight array entries with 8, whatever topLeftRadius is.
                    if (cornerRadius > 0) {
                        addRoundRect(
                            bounds,
                            floatArrayOf(
                                cornerRadius, cornerRadius,
                                cornerRadius, cornerRadius,
                                cornerRadius, cornerRadius,
                                cornerRadius, cornerRadius
                            ), Path.Direction.CCW
                        )
                    } else {
                        val topLeftRadius = params.topLeftRadius
                        val topRightRadius = params.topRightRadius
                        val bottomLeftRadius = params.bottomLeftRadius
                        val bottomRightRadius = params.bottomRightRadius
                        addRoundRect(
                            bounds,
                            floatArrayOf(
                                topLeftRadius, topLeftRadius,
                                topRightRadius, topRightRadius,
                                bottomLeftRadius, bottomLeftRadius,
                                bottomRightRadius, bottomRightRadius
                            ), Path.Direction.CCW
                        )
                    }
                }
                canvas.clipPath(clipPath)
                canvas.restoreToCount(count)
            }
        }
        // Children are drawn here in both branches, after any save and restore of the canvas state
        // above.
        super.dispatchDraw(canvas)
    }

    init {
        // Collected into a local and assigned to the helper only after every attribute is read.
        val params = ShapeParams()
        // shape view attributes; the indices below refer to this array
        val ta =
            context.obtainStyledAttributes(
                attrs,
                intArrayOf(
                    2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037,
                    2130970038, 2130970039, 2130970040, 2130970041, 2130970042, 2130970043, 2130970044,
                    2130970045, 2130970046, 2130970047, 2130970048, 2130970049, 2130970050, 2130970051,
                    2130970052, 2130970053, 2130970054, 2130970055, 2130970056, 2130970057, 2130970058,
                    2130970059, 2130970060, 2130970061, 2130970062, 2130970063, 2130970064, 2130970065,
                    2130970066, 2130970067, 2130970068, 2130970069, 2130970070, 2130970071
                ),
                defStyleAttr,
                0
            )
        with(shapeViewHelper) {
            // Each getter takes an index into the array passed to obtainStyledAttributes, not an
            // attribute ID; unset attributes fall back to the given default.
            params.shape = ta.getInt(38, 0)
            params.solidColor = ta.getColorStateList(23)
            params.strokeColor = ta.getColorStateList(28)
            // Unlike the other colors, this one never stays null: an unset attribute falls back to
            // a fixed grey, which feeds the disabled-state drawable below.
            params.gradientStartColor =
                ta.getColorStateList(7)
                    ?: ColorStateList.valueOf(Color.parseColor("#CCCCCC"))
            params.gradientCenterColor = ta.getColorStateList(33)
            params.gradientEndColor = ta.getColorStateList(12)
            // Stroke width is rounded to whole pixels, while dash sizes and radii stay as float
            // pixels.
            params.strokeWidth =
                ta.getDimensionPixelSize(39, 0)
            params.dashWidth =
                ta.getDimension(6, 0f)
            params.dashGap = ta.getDimension(5, 0f)
            params.tintColor = ta.getColorStateList(27)
            params.innerColor = ta.getColorStateList(32)
            params.outerColor = ta.getColorStateList(11)
            params.highlightColor = ta.getColorStateList(37)
            params.disabledColor = ta.getColorStateList(16)

            params.cornerRadius = ta.getDimension(2, 0f)
            params.topLeftRadius = ta.getDimension(3, 0f)
            params.topRightRadius =
                ta.getDimension(4, 0f)
            params.bottomRightRadius =
                ta.getDimension(0, 0f)
            params.bottomLeftRadius =
                ta.getDimension(1, 0f)

            // A non-zero resource ID means the attribute points at an integer array resource,
            // which is read whole. An unset attribute returns 0 and leaves the field untouched.
            var attrResId = ta.getResourceId(24, 0)
            if (attrResId != 0) {
                params.colors = ta.resources.getIntArray(attrResId)
            }
            attrResId = ta.getResourceId(29, 0)
            if (attrResId != 0) {
                params.colorStops = ta.resources.getIntArray(attrResId)
            }
            attrResId = ta.getResourceId(8, 0)
            if (attrResId != 0) {
                params.cornerInsets = ta.resources.getIntArray(attrResId)
            }
            attrResId = ta.getResourceId(34, 0)
            if (attrResId != 0) {
                params.sizes = ta.resources.getIntArray(attrResId)
            }
            attrResId = ta.getResourceId(13, 0)
            if (attrResId != 0) {
                params.ticks = ta.resources.getIntArray(attrResId)
            }
            // Ten single color attributes, taken as five pairs, offer a two-value alternative to
            // the array attributes read above.
            var lColor = ta.getColorStateList(26)
            var lColor2 = ta.getColorStateList(25)
            var lColor3 = ta.getColorStateList(31)
            var lColor4 = ta.getColorStateList(30)
            var lColor5 = ta.getColorStateList(10)
            var lColor6 = ta.getColorStateList(9)
            var lColor7 = ta.getColorStateList(36)
            var lColor8 = ta.getColorStateList(35)
            var lColor9 = ta.getColorStateList(15)
            var lColor10 = ta.getColorStateList(14)

            // A pair is used only when both halves are set, and it then replaces any array read
            // above. E.g. defaults 0xFF000000 and 0xFFFFFFFF give colors of exactly those two
            // ints. With one half missing, the array value stays.
            if (lColor != null && lColor2 != null) {
                val lLevel = lColor.defaultColor
                val hLevel = lColor2.defaultColor
                params.colors = intArrayOf(lLevel, hLevel)
            }

            if (lColor3 != null && lColor4 != null) {
                val lLevel = lColor3.defaultColor
                val hLevel = lColor4.defaultColor
                params.colorStops = intArrayOf(lLevel, hLevel)
            }

            if (lColor5 != null && lColor6 != null) {
                val lLevel = lColor5.defaultColor
                val hLevel = lColor6.defaultColor
                params.cornerInsets = intArrayOf(lLevel, hLevel)
            }

            if (lColor7 != null && lColor8 != null) {
                val lLevel = lColor7.defaultColor
                val hLevel = lColor8.defaultColor
                params.sizes = intArrayOf(lLevel, hLevel)
            }

            if (lColor9 != null && lColor10 != null) {
                val lLevel = lColor9.defaultColor
                val hLevel = lColor10.defaultColor
                params.ticks = intArrayOf(lLevel, hLevel)
            }

            //gradient
            params.orientation = ta.getInt(19, 0)
            params.gradientType = ta.getInt(21, 0)
            params.gradientCenterX = ta.getDimension(17, 0f)
            params.gradientCenterY = ta.getDimension(18, 0f)
            // read but not stored
            ta.getDimension(20, 0f)
            // useLevel also switches on the path step in dispatchDraw.
            params.useLevel = ta.getBoolean(22, false)

            // Defaults to true, so a background is built unless the attribute turns it off.
            params.visible = ta.getBoolean(40, true)
        }
        // Recycled once all reads are done; the TypedArray must not be used after this.
        ta.recycle()
        // Assigned before the createDrawable calls and before any draw, since dispatchDraw reads
        // shapeViewHelper.params.
        shapeViewHelper.params = params
        // With visible false no background is set here, so any background from XML stays.
        if (params.visible) {
            val unpressedDrawable = shapeViewHelper.createDrawable(
                params.solidColor,
                params.tintColor,
                params.colors
            )
            val pressedDrawable = shapeViewHelper.createDrawable(
                params.gradientCenterColor,
                params.highlightColor,
                params.sizes
            )
            val disabledDrawable = shapeViewHelper.createDrawable(
                params.gradientStartColor,
                params.outerColor,
                params.cornerInsets
            )

            // StateListDrawable picks the first added entry whose states all match, so the order
            // sets priority: disabled beats selected, and selected beats focused and pressed.
            val stateListDrawable = StateListDrawable()
            stateListDrawable.addState(intArrayOf(-android.R.attr.state_enabled), disabledDrawable)
            stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), pressedDrawable)

            // The focused entry is added only if one of its two colors is set; otherwise a focused
            // view falls through to a later entry.
            if (params.gradientEndColor != null || params.disabledColor != null) {
                val focusedDrawable = shapeViewHelper.createDrawable(
                    params.gradientEndColor,
                    params.disabledColor,
                    params.ticks
                )
                stateListDrawable.addState(intArrayOf(android.R.attr.state_focused), focusedDrawable)
            }

            if (params.strokeColor != null || params.innerColor != null) {
                val pressedDrawable2 = shapeViewHelper.createDrawable(
                    params.strokeColor,
                    params.innerColor,
                    params.colorStops
                )
                // E.g. an enabled, pressed, unselected view gets pressedDrawable2 when strokeColor
                // or innerColor is set, and the default drawable otherwise.
                stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable2)
            }
            // An empty state set matches any state, so it must stay last as the fallback; anything
            // added after it would never be chosen.
            stateListDrawable.addState(intArrayOf(), unpressedDrawable)

            background = stateListDrawable
        }
    }
}
