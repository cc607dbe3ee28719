/*
 * Copies the "searchKey" extra from the launching intent into
 * ApplySellSearchCategoryActivity.searchKey. The field keeps its current value when the intent has
 * no extras or has no such key.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ApplySellSearchCategoryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * target must be an ApplySellSearchCategoryActivity; any other object makes the cast throw
     * ClassCastException.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as ApplySellSearchCategoryActivity).searchKey =
            target.intent.extras?.getString("searchKey", target.searchKey) ?: target.searchKey
    }
}
