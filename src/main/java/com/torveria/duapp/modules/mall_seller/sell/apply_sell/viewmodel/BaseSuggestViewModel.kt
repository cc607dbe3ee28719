package com.torveria.duapp.modules.mall_seller.sell.apply_sell.viewmodel

import android.app.Application
import com.torveria.duapp.common.bean.BaseListModel
import com.torveria.duapp.modules.du_mall_common.api.observeResult
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel

open class BaseSuggestViewModel<T: BaseListModel>(application: Application) : BaseViewModel<T>(application) {
    var currentLastId = ""

    init {
        // Remember the last id of the loaded page for the next page request
        pageResult.observeResult(onSuccess = { res ->
            currentLastId = res.data?.lastId ?: ""
        })
    }
}
