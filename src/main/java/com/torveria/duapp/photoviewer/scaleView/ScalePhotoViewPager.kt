/*
 * A ViewPager that catches IllegalArgumentException from the base touch interception. It prints
 * the stack trace and returns false, so the pager does not intercept that event.
 */
package com.torveria.duapp.photoviewer.scaleView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ScalePhotoViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    return try {
      super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
      e.printStackTrace()
      false
    }
  }

  /**
   * Forwards to the overridden method, so static callers get the same catch-and-return-false
   * behaviour.
   */
  companion object {
    /** The guarded intercept, for the woven touch action (ScalePhotoViewPagerTouchAction). */
    @JvmStatic
    fun interceptTouchSafely(pager: ScalePhotoViewPager, ev: MotionEvent?): Boolean = pager.onInterceptTouchEvent(ev)
  }
}
