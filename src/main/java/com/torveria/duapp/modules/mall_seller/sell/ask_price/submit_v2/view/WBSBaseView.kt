/*
 * Base FrameLayout that gives subclasses the host activity's WBSViewModel and a WBSSensorHelper.
 * requireActivity() runs while the view is being constructed. The view model itself is created
 * lazily on first access and is shared with every other view that asks the same activity.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel.WBSSensorHelper
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel.WBSViewModel

open class WBSBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    //获取WBSBaseView宿主Activity的WBSViewModel
    val viewModel by requireActivity().viewModels<WBSViewModel>()

    //埋点帮助类，找不到宿主Activity时为null
    val sensorHelper: WBSSensorHelper? by lazy {
        findActivity()?.let {
            WBSSensorHelper(it)
        }
    }
}
