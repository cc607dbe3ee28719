/*
 * Layout that builds a web controller through WebViewControllerFactory and links it to the hosting
 * activity when one can be found. It then marks the controller's JS router ready and fills itself
 * with the controller's view. The controller is fixed once the layout is constructed.
 */
package com.torveria.duapp.libs.web

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import webfactory.WebViewControllerFactory
import ui.holder.SecondaryTaskHolder

class WebView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    val controller: WebViewWrapper

    init {
        val controller2 = WebViewControllerFactory.create(context)
        SecondaryTaskHolder.secondaryTask?.logMessage("WebViewBuilder", "buildFromNew()")

        // 向下解包ContextWrapper，找到宿主Activity
        var current: Context = context
        // Stops at the first Activity, or at a context that is not a wrapper. If no activity is
        // found, attachActivity is skipped.
        while (current is ContextWrapper && current !is Activity) {
            current = current.baseContext
        }
        val activity = current as? Activity
        if (activity != null) {
            // 绑定Activity
            controller2.attachActivity(activity)
        }

        controller2.lazyOnPreRender2()
        this.controller = controller2

        addView(controller2.getView(), -1, -1)
    }

}
