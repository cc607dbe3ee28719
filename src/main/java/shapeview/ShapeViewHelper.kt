package shapeview

import android.graphics.Canvas
import android.view.View
import app.textcolor.TextColorAttrs
import app.textcolor.ViewBackgroundHelper

/**
 * The dark-theme views' shape helper: [ViewBackgroundHelper] (the shape views' background builder)
 * under the member names those views call.
 */
open class ShapeViewHelper(view: View) : ViewBackgroundHelper(view) {

    var shapeAttributes: TextColorAttrs
        get() = attributes
        set(value) {
            attributes = value
        }

    /** The attributes whose values a caller sets before building (same object as [attributes]). */
    val drawableState: TextColorAttrs
        get() = attributes

    fun setSolidColor(color: Int) = setNormalBackgroundColor(color)

    /** Builds the background from the attributes. */
    fun setup() = applyBackground()

    fun applyAttributes() = applyBackground()

    fun refreshShapeDrawable() = applyBackground()

    /** Builds the background again (on attach). */
    fun refresh() = applyBackground()

    fun refreshState() = applyBackground()

    fun onAttachedToWindow() = applyBackground()

    /** Called before the children are drawn: clips the canvas to the shape. */
    fun draw(canvas: Canvas?) = clipCanvasToShape(canvas)
}
