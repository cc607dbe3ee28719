/*
 * Wraps an existing Window.Callback, forwarding every call and return value to it unchanged, so it
 * can be installed without altering event dispatch. onContentChanged first runs the registered
 * listeners and drops those that return false, then forwards. InjectHypnosCallbacks uses this to
 * learn when an activity's content is set before its decor view exists.
 */
package com.torveria.duapp.libs.rollbackSdk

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
 * Holds the window's previous callback as delegate; installing this twice on one window would
 * forward to another wrapper, which callers avoid by checking the type first.
 */
class WindowDelegateCallback(private val delegate: Window.Callback) : Window.Callback {

    // Run on each content change; a listener returning false is removed
    val contentListeners = mutableListOf<(() -> Boolean)>()

    /**
     * Listeners run before the delegate, so they see the change ahead of the activity's own
     * onContentChanged. A listener that returned false is not called on a second content change.
     */
    override fun onContentChanged() {
        contentListeners.removeAll { !it() }
        delegate.onContentChanged()
    }

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
        delegate.onWindowAttributesChanged(attrs)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        delegate.onWindowFocusChanged(hasFocus)
    }

    /**
     * Every dispatch method returns the delegate's result, so whether an event counts as consumed
     * stays the delegate's decision.
     */
    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        return delegate.dispatchGenericMotionEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return delegate.dispatchKeyEvent(event)
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
        return delegate.dispatchKeyShortcutEvent(event)
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
        return delegate.dispatchPopulateAccessibilityEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return delegate.dispatchTouchEvent(event)
    }

    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
        return delegate.dispatchTrackballEvent(event)
    }

    override fun onActionModeFinished(mode: ActionMode?) {
        delegate.onActionModeFinished(mode)
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        delegate.onActionModeStarted(mode)
    }

    override fun onAttachedToWindow() {
        delegate.onAttachedToWindow()
    }

    /**
     * Panel and menu calls pass the Menu straight through; the wrapper adds no items.
     */
    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return delegate.onCreatePanelMenu(featureId, menu)
    }

    override fun onCreatePanelView(featureId: Int): View? {
        return delegate.onCreatePanelView(featureId)
    }

    override fun onDetachedFromWindow() {
        delegate.onDetachedFromWindow()
    }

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

    override fun onSearchRequested(): Boolean {
        return delegate.onSearchRequested()
    }

    /**
     * Both onSearchRequested overloads forward separately, so the delegate's own override of each
     * is reached.
     */
    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
        return delegate.onSearchRequested(searchEvent)
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
        return delegate.onWindowStartingActionMode(callback)
    }

    override fun onWindowStartingActionMode(
        callback: ActionMode.Callback?,
        type: Int
    ): ActionMode? {
        // The type argument is passed on, so the delegate can still tell floating from primary
        // action modes.
        return delegate.onWindowStartingActionMode(callback, type)
    }

}
