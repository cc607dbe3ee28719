@file:JvmName("LayoutDslHelper")

package com.torveria.duapp.libs.layout.dsl.helper

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes

/** padding，单位px: top and bottom, keeping the view's start and end padding. */
fun paddingVertical(paddingValue: Int, view: View) =
    view.setPaddingRelative(view.paddingStart, paddingValue, view.paddingEnd, paddingValue)

/** padding，单位px: start and end (mirrored in RTL), keeping the view's top and bottom padding. */
fun paddingHorizontal(paddingValue: Int, view: View) =
    view.setPaddingRelative(paddingValue, view.paddingTop, paddingValue, view.paddingBottom)

fun ImageView.setImageDrawableRes(@DrawableRes resId: Int) = setImageResource(resId)
