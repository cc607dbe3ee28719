/*
 * Maps a parent ViewGroup to a result; every invocation throws NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan

import android.view.ViewGroup

private class QcRankViewCreator : Function1<ViewGroup, Any> {
  override fun invoke(parent: ViewGroup): Any {
    throw NullPointerException()
  }
}
