/*
 * Resource slot callback for the discount page, made through a protected constructor with a null
 * activity. It overrides only onDataLoaded.
 */
package com.torveria.duapp.modules.du_mall_account.growth.callback

import com.torveria.duapp.modules.du_mall_account.growth.callback.base.DiscountLimitedBaseViewCallback
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountPageResult

class DiscountResourceSlotCallback protected constructor() :
    DiscountLimitedBaseViewCallback(null) {
    override fun onDataLoaded(result: DiscountPageResult) {
        throw NullPointerException()
    }
}
