package com.torveria.duapp.modules.du_mall_common.product

import android.graphics.Color
import android.widget.LinearLayout

import com.torveria.duapp.libs.layout.dsl.builder.addNewTextView
import com.torveria.duapp.libs.layout.dsl.helper.LayoutDslHelper
import app.display.ScreenUtils

/**
 * Builds a toast-style container from a LinearLayout. It stacks children vertically, centers them
 * horizontally, pads the layout in dp and sets its background color. It then appends a single
 * TextView styled by SubscribeWithSystemNotificationHelperCompanionShowSubscribeToastView11 with
 * null text.
 */
internal class SubscribeWithSystemNotificationHelperCompanionShowSubscribeToastView1 : (LinearLayout) -> Any? {
  override fun invoke(ll: LinearLayout) {
    // 1 is LinearLayout.VERTICAL, so children stack top to bottom.
    ll.setOrientation(1)
    // Android's order is left, top, right, bottom: 16dp sides, 12dp top, 14dp bottom.
    ll.setPadding(ScreenUtils.dpToPx(16f), ScreenUtils.dpToPx(12), ScreenUtils.dpToPx(16f), ScreenUtils.dpToPx(14))
    // 1 is Gravity.CENTER_HORIZONTAL, centering each child across the width.
    ll.setGravity(1)
    // #CC000000 is ARGB black at alpha 0xCC, so the content behind shows through slightly.
    LayoutDslHelper.setBackground(ll, Color.parseColor("#CC000000"), ScreenUtils.dpToPx(4).toFloat(), null, null, null, 0)
    addNewTextView(ll, SubscribeWithSystemNotificationHelperCompanionShowSubscribeToastView11(null))
  }
}
