/*
 * A ScrollView whose own touch handling always returns false without calling ScrollView, so
 * touches never scroll it; scrolling from code still works.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * 禁止滑动的ScrollView
 */
open class NoScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ScrollView(context, attrs, defStyleAttr) {

    final override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
