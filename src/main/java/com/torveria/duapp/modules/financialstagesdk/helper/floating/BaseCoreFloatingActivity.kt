/*
 * Base activity that can show its screen as a floating, translucent sheet, driven by the helper
 * that subclasses supply. In onCreate the helper reads the intent and sets floatingEnabled and
 * dimBackground. Content creation, status bar setup and finish then read those flags. This only
 * works if createFloatingHelper returns the same instance each time, because the flags live on the
 * helper.
 */
package com.torveria.duapp.modules.financialstagesdk.helper.floating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.modules.financialstagesdk.R
import app.display.StatusBarUtils

abstract class BaseCoreFloatingActivity : BaseCoreActivity() {

    /**
     * This runs before super.onCreate so the window is already translucent and the flags are set
     * before the base activity builds its content and status bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        createFloatingHelper().setupFloating(false)
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The cast only lets the new container be assigned to helper.container; generics are
        // erased, so nothing is checked at runtime.
        @Suppress("UNCHECKED_CAST")
        val helper = createFloatingHelper() as FinanceFloatingHelper<FloatContainerProvider>
        val contentView = super.onCreateContentView(inflater, container, savedInstanceState)
        // In floating mode the content is wrapped in a freshly created container
        if (helper.floatingEnabled) {
            // A new container is stored on the helper first, then wraps the base content view, and
            // that wrapper becomes the activity's root view.
            return helper.containerFactory().apply {
                helper.container = this
            }.createFrameContainer(contentView)
        }
        return contentView
    }

    /**
     * Floating screens get a full-screen translucent status bar, with the dark-mode call depending
     * on dimBackground; other screens keep the base behaviour.
     */
    override fun setupStatusBar() {
        val helper = createFloatingHelper()
        if (helper.floatingEnabled) {
            with(helper) {
                StatusBarUtil.setFullScreenTranslucent(activity, null)
                if (dimBackground) {
                    StatusBarUtils.setStatusBarDarkMode(
                        activity.window,
                        false,
                        true
                    )
                } else {
                    StatusBarUtil.setStatusBarDarkModeIfPresent(activity, true)
                }
            }
        } else {
            super.setupStatusBar()
        }
    }

    final override fun finish() {
        super.finish()
        val helper = createFloatingHelper()
        // The incoming screen gets the none animation and this one plays exitAnim; an exitAnim of
        // 0 keeps the system default. The helper's onPause observer applies the same transition.
        if (helper.floatingEnabled && helper.exitAnim != 0) {
            helper.activity.overridePendingTransition(R.anim.finace_anim_none, helper.exitAnim)
        }
    }

    /**
     * It must return the helper set up in onCreate, or floatingEnabled reads false later.
     */
    abstract fun createFloatingHelper(): FinanceFloatingHelper<*>
}
