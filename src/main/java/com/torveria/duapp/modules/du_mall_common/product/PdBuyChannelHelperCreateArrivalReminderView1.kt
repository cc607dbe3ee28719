/*
 * Function object taking a View; invoke reads ArrivalReminderConstants.CODE into a local, then
 * throws NullPointerException without using it.
 */
package com.torveria.duapp.modules.du_mall_common.product

import android.view.View

internal class PdBuyChannelHelperCreateArrivalReminderView1 : (View) -> Any? {
  override fun invoke(v: View) {
    val code: Int = ArrivalReminderConstants.CODE
    throw NullPointerException()
  }
}
