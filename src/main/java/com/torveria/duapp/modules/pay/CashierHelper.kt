package com.torveria.duapp.modules.pay

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import com.torveria.duapp.modules.du_mall_common.utils.page.PageViewCallback
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.callback.EmptyCashierPage

/**
 * 收银台帮助类
 */
class CashierHelper(val activity: AppCompatActivity) {

    /**
     * 默认回调
     */
    internal val callback = EmptyCashierPage()

    /**
     * 收银台viewModel
     */
    val viewModel: CcViewModel by ViewModelLazy(CcViewModel::class, { activity.viewModelStore }, { activity.defaultViewModelProviderFactory })

    /**
     * 额外的页面回调列表
     */
    internal val pageCallbacks = ArrayList<PageViewCallback>()
}
