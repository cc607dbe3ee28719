package com.torveria.duapp.libs.seller_rn.views.LinearGradient

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

/**
 * The mini pages' linear gradient view ("BVLinearGradient"): a view whose background is a
 * gradient through the given colors, top to bottom.
 */
class LinearGradientManager : SimpleViewManager<View>() {
    override fun getName(): String = "BVLinearGradient"

    override fun createViewInstance(reactContext: ThemedReactContext): View = View(reactContext).apply {
        background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf())
    }

    @ReactProp(name = "colors")
    fun setColors(view: View, colors: ReadableArray?) {
        val values = IntArray(colors?.size() ?: 0) { colors!!.getInt(it) }
        (view.background as? GradientDrawable)?.colors = values
    }
}
