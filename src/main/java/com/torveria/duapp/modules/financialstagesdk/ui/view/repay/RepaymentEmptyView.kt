/*
 * Placeholder item with no binding: it returns a fixed layout ID through the deprecated
 * getLayoutId path, so the base class inflates that layout.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repay

import android.content.Context
import android.util.AttributeSet

/**
 * 用于占位置的空View
 */
class RepaymentEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseRepaymentItemView(context, attrs, defStyleAttr) {

    override fun getLayoutId(): Int {
        return 2131493979
    }
}
