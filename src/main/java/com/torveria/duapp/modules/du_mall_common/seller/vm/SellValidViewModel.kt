package com.torveria.duapp.modules.du_mall_common.seller.vm

import androidx.lifecycle.ViewModel

/**
 * @description 发售表单校验ViewModel
 */
class SellValidViewModel : ViewModel() {

    //表单校验信息
    @JvmField
    var validationMessage: String? = null
}
