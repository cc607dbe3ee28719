/*
 * Divider row that only supplies R.layout.layout_cc_center_divider. It still inherits CcBaseView's
 * shared view model and its null-returning createBinding.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.util.AttributeSet
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.model.CcCenterDividerModel

class CcCenterDividerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CcBaseView<CcCenterDividerModel>(context, attrs, defStyleAttr) {

    override fun getLayoutId(): Int {
        return R.layout.layout_cc_center_divider
    }


}
