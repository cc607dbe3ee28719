package com.torveria.duapp.libs.layout.dsl.helper

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes

/** padding，单位px: top and bottom, keeping the view's start and end padding. */
fun paddingVertical(paddingValue: Int, view: View) =
    view.setPaddingRelative(view.paddingStart, paddingValue, view.paddingEnd, paddingValue)

/** padding，单位px: start and end (mirrored in RTL), keeping the view's top and bottom padding. */
fun paddingHorizontal(paddingValue: Int, view: View) =
    view.setPaddingRelative(paddingValue, view.paddingTop, paddingValue, view.paddingBottom)

fun ImageView.setImageDrawableRes(@DrawableRes resId: Int) = setImageResource(resId)

/** The layout helpers as one object, for callers that name it (Java calls them as statics). */
object LayoutDslHelper {

    @JvmStatic
    fun paddingVertical(paddingValue: Int, view: View) =
        com.torveria.duapp.libs.layout.dsl.helper.paddingVertical(paddingValue, view)

    @JvmStatic
    fun paddingHorizontal(paddingValue: Int, view: View) =
        com.torveria.duapp.libs.layout.dsl.helper.paddingHorizontal(paddingValue, view)

    @JvmStatic
    fun paddingStart(paddingValue: Int, view: View) =
        view.setPaddingRelative(paddingValue, view.paddingTop, view.paddingEnd, view.paddingBottom)

    @JvmStatic
    fun paddingEnd(paddingValue: Int, view: View) =
        view.setPaddingRelative(view.paddingStart, view.paddingTop, paddingValue, view.paddingBottom)

    /** padding，单位px, all four sides. */
    @JvmStatic
    fun applyPadding(paddingValue: Int, view: View) = PaddingHelper.padding(paddingValue, view)

    /**
     * A shape background: solid color, corner radius (px; radii, when given, per corner as
     * GradientDrawable takes them), an optional gradient instead of the solid color, and a stroke
     * when strokeWidth is given.
     */
    @JvmStatic
    fun background(
        view: View,
        color: Int,
        radius: Float,
        radii: FloatArray?,
        gradientColors: IntArray?,
        strokeWidth: Int?,
        strokeColor: Int,
    ) {
        view.background = GradientDrawable().apply {
            if (gradientColors != null) colors = gradientColors else setColor(color)
            if (radii != null) cornerRadii = radii else cornerRadius = radius
            if (strokeWidth != null) setStroke(strokeWidth, strokeColor)
        }
    }

    @JvmStatic
    fun roundedBackground(
        view: View, color: Int, radius: Float, radii: FloatArray?, gradientColors: IntArray?,
        strokeWidth: Int?, strokeColor: Int,
    ) = background(view, color, radius, radii, gradientColors, strokeWidth, strokeColor)

    @JvmStatic
    fun setBackground(
        view: View, color: Int, radius: Float, radii: FloatArray?, gradientColors: IntArray?,
        strokeWidth: Int?, strokeColor: Int,
    ) = background(view, color, radius, radii, gradientColors, strokeWidth, strokeColor)

}
