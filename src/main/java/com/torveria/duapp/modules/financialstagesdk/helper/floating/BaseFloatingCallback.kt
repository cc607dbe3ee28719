package com.torveria.duapp.modules.financialstagesdk.helper.floating

import android.app.Activity
import android.content.ContextWrapper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.torveria.duapp.modules.financialstagesdk.utils.extension.addFrameChild
import com.torveria.duapp.modules.financialstagesdk.utils.extension.fsClickThrottle

/**
 * The container factory of a floating page that also hears of its floating window: the page's
 * content stands at the bottom of a full-window frame at its own height; onCreateFloatingWindow
 * runs once the frame is built, and a tap outside the content calls onExistActivity, which leaves
 * the page as Back does.
 */
open class BaseFloatingCallback : () -> FloatContainerProvider, FloatContainerProvider {

    private var activity: Activity? = null

    override fun invoke(): FloatContainerProvider = this

    override fun createFrameContainer(parent: View?): FrameLayout {
        val context = parent?.context
        activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .firstOrNull { it is Activity } as? Activity
        val frameLayout = FrameLayout(context ?: activity!!)
        frameLayout.fsClickThrottle { onExistActivity() }
        parent?.let {
            // The content takes the taps that fall on it, so they do not leave the page.
            it.isClickable = true
            frameLayout.addFrameChild(it, matchWidth = true, gravity = Gravity.BOTTOM)
        }
        onCreateFloatingWindow()
        return frameLayout
    }

    /** The floating window (its frame) has been built. */
    open fun onCreateFloatingWindow() {
    }

    /** The user left the floating page by tapping outside its content. */
    open fun onExistActivity() {
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: activity?.finish()
    }
}
