/*
 * Maps a parent ViewGroup to a result; each call builds a lambda taking a JSONObject, then throws
 * NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan

import android.view.ViewGroup
import org.json.JSONObject

private class HawkViewCreator : Function1<ViewGroup, Any> {
  override fun invoke(parent: ViewGroup): Any {
    val hawkParamsGetter = { params: JSONObject -> throw NullPointerException() }
    throw NullPointerException()
  }
}
