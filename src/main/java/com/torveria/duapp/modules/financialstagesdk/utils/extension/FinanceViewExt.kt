package com.torveria.duapp.modules.financialstagesdk.utils.extension

import android.view.View
import android.view.ViewGroup

/**
 * Adds a child to a finance container: each side either fills the parent or wraps its content,
 * and addChildView also gives it margins (px). A parent other than a ViewGroup subclass that
 * takes MarginLayoutParams keeps the plain size.
 */
object FinanceViewExt {

    @JvmStatic
    fun addView(parent: ViewGroup, child: View, matchWidth: Boolean, matchHeight: Boolean) {
        addChildView(parent, child, matchWidth, matchHeight, 0, 0, 0)
    }

    @JvmStatic
    fun addChildView(
        parent: ViewGroup,
        child: View,
        matchWidth: Boolean,
        matchHeight: Boolean,
        marginStart: Int,
        marginTop: Int,
        marginEnd: Int,
    ) {
        val params = ViewGroup.MarginLayoutParams(
            if (matchWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (matchHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.marginStart = marginStart
        params.topMargin = marginTop
        params.marginEnd = marginEnd
        parent.addView(child, params)
    }
}

/** The same as FinanceViewExt.addChildView on this container, for views built in code. */
fun ViewGroup.add(
    child: View,
    matchWidth: Boolean = false,
    matchHeight: Boolean = false,
    marginStart: Int = 0,
    marginTop: Int = 0,
    marginEnd: Int = 0,
) = FinanceViewExt.addChildView(this, child, matchWidth, matchHeight, marginStart, marginTop, marginEnd)
