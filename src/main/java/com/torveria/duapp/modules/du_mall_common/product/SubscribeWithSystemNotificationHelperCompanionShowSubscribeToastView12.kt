package com.torveria.duapp.modules.du_mall_common.product

import android.widget.TextView

import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.marginTop
import app.display.ScreenUtils

/**
 * Styles a toast TextView with a layoutWidthHeight of -2 by -2, an 8dp top margin and 17px of
 * added line spacing. It sets no text or color itself.
 */
internal class SubscribeWithSystemNotificationHelperCompanionShowSubscribeToastView12 : (TextView) -> Any? {
  override fun invoke(view: TextView) {
    view.layoutWidthHeight(-2, -2)
    marginTop(ScreenUtils.dpToPx(8), view)
    view.setLineSpacing(17.0f, 1.0f)
  }
}
