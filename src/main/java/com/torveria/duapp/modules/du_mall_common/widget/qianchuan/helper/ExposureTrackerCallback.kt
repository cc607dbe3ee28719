/*
 * Accepts a list of any element type; every call throws NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.helper

private class ExposureTrackerCallback : Function1<List<*>, Any> {
  override fun invoke(list: List<*>): Any {
    throw NullPointerException()
  }
}
