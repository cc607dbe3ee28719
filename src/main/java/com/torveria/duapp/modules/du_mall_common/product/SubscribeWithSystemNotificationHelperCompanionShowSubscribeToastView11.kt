package com.torveria.duapp.modules.du_mall_common.product

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import app.display.ScreenUtils

/**
 * Styles a toast TextView. It gets a wrap-size layout and a 19dp-square start icon with 4dp
 * padding. Its text is vertically centered, white, 16sp and fake-bold, drawn without font padding.
 * The text comes from the constructor and may be null.
 */
internal class SubscribeWithSystemNotificationHelperCompanionShowSubscribeToastView11(val text: String?) : (TextView) -> Any? {
  override fun invoke(view: TextView) {
    view.layoutWidthHeight(-2, -2)
    val drawableStarLeft: Drawable? = ContextCompat.getDrawable(view.getContext(), 2131231673)
    if (drawableStarLeft != null) {
      // setCompoundDrawables draws with the drawable's own bounds, so without this the icon would
      // have no size.
      drawableStarLeft.setBounds(0, 0, ScreenUtils.dpToPx(19f), ScreenUtils.dpToPx(19f))
    }
    view.setCompoundDrawables(drawableStarLeft, null, null, null)
    view.setCompoundDrawablePadding(ScreenUtils.dpToPx(4))
    // 16 is Gravity.CENTER_VERTICAL, aligning text and icon on the middle line.
    view.setGravity(16)
    // The 17 is added in pixels, not dp, on top of the full font height kept by a multiplier
    // of 1.
    view.setLineSpacing(17.0f, 1.0f)
    view.setText(text)
    view.setTextSize(16.0f)
    // -1 is 0xFFFFFFFF, opaque white.
    view.setTextColor(-1)
    view.setIncludeFontPadding(false)
    val paint: Paint? = view.getPaint()
    if (paint != null) {
      // A null paint just skips the bold effect.
      paint.setFakeBoldText(true)
    }
  }
}
