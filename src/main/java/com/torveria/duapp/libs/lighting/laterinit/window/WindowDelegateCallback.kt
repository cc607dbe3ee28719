/*
 * Defers code until an Android window has its decor view. onDecorViewReady runs the action at once
 * when the decor view exists; otherwise it puts a WindowDelegateCallback in front of the window's
 * existing callback, reusing one already installed, and queues the action. The wrapper forwards
 * each Window.Callback method to the original callback and, in onContentChanged, which the
 * platform calls after setContentView or addContentView, first drains its queue. The queue is an
 * unsynchronized ArrayList, so queuing and draining belong on the thread that owns the window.
 */
package com.torveria.duapp.libs.lighting.laterinit.window

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

/**
 * WindowCallback 代理
 *
 */
class WindowDelegateCallback(private val delegate: Window.Callback) : Window.Callback {

    companion object {
        fun onDecorViewReady(window: Window, onReady: () -> Unit) {
            // decorView 可能还没有创建完成
            if (null == window.peekDecorView()) {
                val callback = window.callback
                // Reusing an installed wrapper keeps repeated calls from nesting wrappers; all
                // pending actions then share one list.
                val delegate = callback as? WindowDelegateCallback ?: WindowDelegateCallback(callback).also {
                    window.callback = it
                }
                // Returning false marks the action done, so onContentChanged drops it after its
                // single run.
                delegate.pendingActions.add {
                    onReady.invoke()
                    false
                }
            } else {
                onReady.invoke()
            }
        }
    }

    /**
     * Actions returning true stay queued and run again on the next content change; those returning
     * false are removed.
     */
    private val pendingActions = ArrayList<() -> Boolean>()

    override fun onContentChanged() {
        // Each action is invoked once per content change, before the wrapped callback hears of it;
        // an exception from an action stops the remaining actions and the forwarding below.
        pendingActions.removeAll {
            !it.invoke()
        }
        delegate.onContentChanged()
    }

    /**
     * These overrides pass straight to the wrapped callback, so wrapping changes no event, menu,
     * panel or focus behaviour.
     */
    override fun onSearchRequested(): Boolean = delegate.onSearchRequested()

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
        return delegate.onWindowStartingActionMode(callback)
    }

    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean = delegate.onSearchRequested(searchEvent)

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        return delegate.onWindowStartingActionMode(callback, type)
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        return delegate.dispatchGenericMotionEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean = delegate.dispatchKeyEvent(event)

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
        return delegate.dispatchKeyShortcutEvent(event)
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
        return delegate.dispatchPopulateAccessibilityEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean = delegate.dispatchTouchEvent(event)

    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
        return delegate.dispatchTrackballEvent(event)
    }

    override fun onActionModeFinished(mode: ActionMode?) = delegate.onActionModeFinished(mode)

    override fun onActionModeStarted(mode: ActionMode?) = delegate.onActionModeStarted(mode)

    override fun onAttachedToWindow() = delegate.onAttachedToWindow()

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return delegate.onCreatePanelMenu(featureId, menu)
    }

    override fun onCreatePanelView(featureId: Int): View? {
        return delegate.onCreatePanelView(featureId)
    }

    override fun onDetachedFromWindow() = delegate.onDetachedFromWindow()

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        return delegate.onMenuItemSelected(featureId, item)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        return delegate.onMenuOpened(featureId, menu)
    }

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        delegate.onPanelClosed(featureId, menu)
    }

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
        return delegate.onPreparePanel(featureId, view, menu)
    }

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
        delegate.onWindowAttributesChanged(attrs)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) = delegate.onWindowFocusChanged(hasFocus)

}
