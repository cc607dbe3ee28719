package com.torveria.duapp.libs.layout.dsl.helper

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils.updateLayoutParams

/** Gives the view a new generated id and returns it (for views built in code and constrained by id). */
fun <T : View> T.assignNewId(): T = apply { DslViewUtils.assignNewId(this) }

fun <T : View> T.assignId(): T = assignNewId()


/** Start and end padding in px (mirrored in RTL); reads the start padding. */
var View.horizontalPadding: Int
    get() = paddingStart
    set(value) = paddingHorizontal(value, this)

/** Top and bottom padding in px; reads the top padding. */
var View.verticalPadding: Int
    get() = paddingTop
    set(value) = paddingVertical(value, this)

fun View.setBottomPadding(padding: Int) = setPaddingRelative(paddingStart, paddingTop, paddingEnd, padding)

fun ImageView.setImageRes(@DrawableRes resId: Int) = setImageResource(resId)

fun ImageView.setImageSource(@DrawableRes resId: Int) = setImageResource(resId)

/** layout_gravity in a LinearLayout or FrameLayout parent; other parents have none. */
fun View.layoutGravity(gravity: Int) {
    when (val p = layoutParams) {
        is LinearLayout.LayoutParams -> p.gravity = gravity
        is FrameLayout.LayoutParams -> p.gravity = gravity
        else -> when (parent) {
            is FrameLayout -> updateLayoutParams(FrameLayout.LayoutParams::class.java) { this.gravity = gravity }
            else -> updateLayoutParams(LinearLayout.LayoutParams::class.java) { this.gravity = gravity }
        }
    }
    requestLayout()
}

var View.dslGravity: Int
    get() = (layoutParams as? LinearLayout.LayoutParams)?.gravity
        ?: (layoutParams as? FrameLayout.LayoutParams)?.gravity ?: -1
    set(value) = layoutGravity(value)

/** Rounds the corners of the view's solid background (px); a plain colour becomes a rounded shape. */
var View.dslCornerRadius: Int
    get() = ((background as? GradientDrawable)?.cornerRadius ?: 0f).toInt()
    set(value) {
        val bg = background
        background = when (bg) {
            is GradientDrawable -> bg.apply { cornerRadius = value.toFloat() }
            else -> GradientDrawable().apply {
                setColor((bg as? ColorDrawable)?.color ?: 0)
                cornerRadius = value.toFloat()
            }
        }
    }

fun layoutSize(view: View, width: Int, height: Int) = layoutWidth(width, view).also { layoutHeight(height, view) }

fun layoutMargin(marginValue: Int, view: View) = margin(marginValue, view)

fun updateMarginStart(marginValue: Int, view: View) = marginStart(marginValue, view)

object PaddingHelper {
    @JvmStatic
    fun padding(paddingValue: Int, view: View) = view.setPadding(paddingValue, paddingValue, paddingValue, paddingValue)
}

object DslViewHelper {
    @JvmStatic
    fun setMargins(marginValue: Int, view: View) = margin(marginValue, view)

    @JvmStatic
    fun setPaddings(paddingValue: Int, view: View) = PaddingHelper.padding(paddingValue, view)
}

/** A solid rounded background (colour, corner radius in px), with an optional stroke (width px, colour). */
fun View.setShapeBackground(backgroundColor: Int, cornerRadius: Float, strokeWidth: Int = 0, strokeColor: Int = 0) {
    background = GradientDrawable().apply {
        setColor(backgroundColor)
        this.cornerRadius = cornerRadius
        if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
    }
}
