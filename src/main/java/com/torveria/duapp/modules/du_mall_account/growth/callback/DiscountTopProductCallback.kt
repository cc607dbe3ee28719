/*
 * Declares a discount-page callback whose constructor is protected and whose data hook ignores the
 * page result, so it keeps the base class's no-op behaviour.
 */
package com.torveria.duapp.modules.du_mall_account.growth.callback

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.du_mall_account.growth.callback.base.DiscountLimitedBaseViewCallback
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountPageResult

class DiscountTopProductCallback protected constructor(activity: AppCompatActivity) : DiscountLimitedBaseViewCallback(activity) {

    override fun onDataLoaded(result: DiscountPageResult) {
    }
}
