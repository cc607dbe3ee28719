/*
 * Base activity that can show its page inside a floating container. The onCreate, onStart and
 * onResume overrides hand off to BaseLeftBackFloatingActivityWeaver, which calls back into the
 * invokeSuper* methods so the base implementations still run. When the subclass's floatingHelper
 * is translucent, createContentView wraps the normal content in a container built by the helper's
 * factory, and finish applies the helper's close animation. Otherwise both behave as in
 * BaseLeftBackActivity.
 */
package com.torveria.duapp.modules.du_mall_common.helper.floating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.common.ui.BaseLeftBackActivity

/**
 * 悬浮关闭跳转Activity基类
 */
abstract class BaseLeftBackFloatingActivity : BaseLeftBackActivity() {

    /**
     * Floating mode is applied to the helper before super.onCreate, so it is in place while the
     * base activity sets itself up.
     */
    fun invokeSuperOnCreate(savedInstanceState: Bundle?) {
        FloatingHelper.applyFloatingMode(this.floatingHelper)
        super.onCreate(savedInstanceState)
    }

    fun invokeSuperOnStart() {
        super.onStart()
    }

    fun invokeSuperOnResume() {
        super.onResume()
    }

    fun invokeSuperInitStatusBar() {
        super.applyStatusBar()
    }


    /**
     * This must be usable before onCreate runs, because invokeSuperOnCreate reads it first.
     */
    abstract val floatingHelper: FloatingHelper<*>

    final override fun finish() {
        super.finish()
        val floatingHelper = this.floatingHelper
        if (floatingHelper.translucent) {
            val closeAnim = floatingHelper.closeAnim
            // A closeAnim of 0 leaves the transition alone; otherwise it is set on the helper's
            // activity after super.finish.
            if (closeAnim != 0) {
                floatingHelper.activity.overridePendingTransition(2130772058, closeAnim)
            }
        }
    }

    final override fun applyStatusBar() {
        // The helper decides whether and when the base status bar setup runs by invoking this
        // callback.
        this.floatingHelper.initStatusBar {
            invokeSuperInitStatusBar()
        }
    }

    final override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container the factory makes is the helper's own V, so the helper may hold it.
        @Suppress("UNCHECKED_CAST")
        val floatingHelper = this.floatingHelper as FloatingHelper<FloatingContentProvider>
        val contentView = super.createContentView(inflater, container, savedInstanceState)
        if (!floatingHelper.translucent) {
            return contentView
        }
        val floatingContainer = floatingHelper.containerFactory.invoke()
        // The container is stored on the helper before it builds its view, so the helper can reach
        // it during and after that call.
        floatingHelper.container = floatingContainer
        val view = floatingContainer.createContentView(contentView)
        // initView runs only after the content has been wrapped, so the container's views already
        // exist when it is called.
        floatingContainer.initView()

        return view
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        BaseLeftBackFloatingActivityWeaver.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    public override fun onResume() {
        BaseLeftBackFloatingActivityWeaver.ActivityMethodWeaver_onResume(this)
    }

    public override fun onStart() {
        BaseLeftBackFloatingActivityWeaver.ActivityMethodWeaver_onStart(this)
    }
}
