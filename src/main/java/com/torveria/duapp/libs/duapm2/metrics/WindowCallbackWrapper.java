/*
 * Sits in front of an existing Window.Callback and forwards every callback to it unchanged,
 * returning its results, so it can stand in for the original. The one addition is in
 * dispatchTouchEvent: when touchListener is set, it sees each touch event before the wrapped
 * callback, and it has no effect on the returned value. The class and its methods are final, so
 * the forwarding cannot be changed by overriding. The wrapped callback is fixed at construction,
 * while the listener can be swapped at any time.
 */
package com.torveria.duapp.libs.duapm2.metrics;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.RequiresApi;

import java.util.List;

public final class WindowCallbackWrapper implements Window.Callback {

  /**
   * Never null, as the constructor checks; every override delegates to it.
   */
  public final Window.Callback mCallback;
  /**
   * Public and may be replaced or set to null at any time; while it is null, touches go straight
   * to mCallback.
   */
  public TouchListener touchListener;

  /**
   * @throws IllegalArgumentException if the given window callback is null
   */
  public WindowCallbackWrapper(Window.Callback callback) {
    if (callback == null) {
      throw new IllegalArgumentException("Window callback may not be null");
    }
    mCallback = callback;
  }

  @Override
  public final boolean dispatchGenericMotionEvent(MotionEvent event) {
    return mCallback.dispatchGenericMotionEvent(event);
  }

  @Override
  public final boolean dispatchKeyEvent(KeyEvent event) {
    return mCallback.dispatchKeyEvent(event);
  }

  @Override
  public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
    return mCallback.dispatchKeyShortcutEvent(event);
  }

  @Override
  public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
    return mCallback.dispatchPopulateAccessibilityEvent(event);
  }

  @Override
  public final boolean dispatchTouchEvent(MotionEvent event) {
    // The field is read once into a local, so the null check and the call see the same listener
    // even if the field changes in between.
    TouchListener listener = this.touchListener;
    if (listener != null) {
      listener.dispatchTouchEvent(event);
    }
    // The wrapped callback's answer is the result, so the listener sees touches but cannot consume
    // them.
    return mCallback.dispatchTouchEvent(event);
  }

  @Override
  public final boolean dispatchTrackballEvent(MotionEvent event) {
    return mCallback.dispatchTrackballEvent(event);
  }

  @Override
  public final void onActionModeFinished(ActionMode mode) {
    mCallback.onActionModeFinished(mode);
  }

  @Override
  public final void onActionModeStarted(ActionMode mode) {
    mCallback.onActionModeStarted(mode);
  }

  @Override
  public final void onAttachedToWindow() {
    mCallback.onAttachedToWindow();
  }

  @Override
  public final void onContentChanged() {
    mCallback.onContentChanged();
  }

  @Override
  public final boolean onCreatePanelMenu(int featureId, Menu menu) {
    return mCallback.onCreatePanelMenu(featureId, menu);
  }

  @Override
  public final View onCreatePanelView(int featureId) {
    return mCallback.onCreatePanelView(featureId);
  }

  @Override
  public final void onDetachedFromWindow() {
    mCallback.onDetachedFromWindow();
  }

  @Override
  public final boolean onMenuItemSelected(int featureId, MenuItem item) {
    return mCallback.onMenuItemSelected(featureId, item);
  }

  @Override
  public final boolean onMenuOpened(int featureId, Menu menu) {
    return mCallback.onMenuOpened(featureId, menu);
  }

  @Override
  public final void onPanelClosed(int featureId, Menu menu) {
    mCallback.onPanelClosed(featureId, menu);
  }

  /**
   * Marked for API 26 because Window.Callback has this method from that level; the body only
   * forwards.
   */
  @RequiresApi(26)
  @Override
  public final void onPointerCaptureChanged(boolean hasCapture) {
    mCallback.onPointerCaptureChanged(hasCapture);
  }

  @Override
  public final boolean onPreparePanel(int featureId, View view, Menu menu) {
    return mCallback.onPreparePanel(featureId, view, menu);
  }

  /**
   * Marked for API 24, the level of the keyboard shortcut callback, and it passes the list through
   * so the wrapped callback can fill it.
   */
  @RequiresApi(24)
  @Override
  public final void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
    mCallback.onProvideKeyboardShortcuts(data, menu, deviceId);
  }

  /**
   * The SearchEvent overload exists from API 23; it forwards to the matching overload rather than
   * the no-argument one.
   */
  @RequiresApi(23)
  @Override
  public final boolean onSearchRequested(SearchEvent searchEvent) {
    return mCallback.onSearchRequested(searchEvent);
  }

  @Override
  public final void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
    mCallback.onWindowAttributesChanged(attrs);
  }

  @Override
  public final void onWindowFocusChanged(boolean hasFocus) {
    mCallback.onWindowFocusChanged(hasFocus);
  }

  @Override
  public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
    // The single-argument form goes to the single-argument overload, so the wrapped callback can
    // pick its own default type.
    return mCallback.onWindowStartingActionMode(callback);
  }

  @Override
  public final boolean onSearchRequested() {
    return mCallback.onSearchRequested();
  }

  /**
   * Forwards to the two-argument overload, so the wrapped callback still receives the action mode
   * type.
   */
  @RequiresApi(23)
  @Override
  public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
    return mCallback.onWindowStartingActionMode(callback, type);
  }

  /**
   * Implemented by code that wants raw touch events. It is called on the thread that dispatches
   * the touch, before the window's own handling, and it has no return value, so it cannot stop
   * delivery.
   */
  public interface TouchListener {

    void dispatchTouchEvent(MotionEvent event);
  }

}
