/*
 * A frame layout holding a text styling block for an arrival reminder: it sets size 10 through
 * LayoutSize, takes its text from a string resource and turns off font padding.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.view

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize

class MallArrivalReminderView(context: Context) : FrameLayout(context) {

    private val textLayout: (LayoutParams.(TextView, LayoutSize) -> Unit) = { view, layoutSize ->
        layoutSize.setTextSize2(view, 10)
        view.text = getStringRes(2131756397)
        view.includeFontPadding = false
    }
}
