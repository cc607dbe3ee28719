/*
 * Works as a no-argument click handler that passes its stored benefit detail to the child view's
 * right-button callback; nothing runs while that callback is null.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.select_sku.view

import com.torveria.duapp.modules.du_mall_common.model.BidBenefitDetailModel

private class ChildRightBtnClick(
    private val childView: SellerDiscountsDetailItemChildView,
    private val benefitDetail: BidBenefitDetailModel
) : Function0<Unit> {
    override fun invoke() {
        childView.onChildRightBtnClick?.invoke(benefitDetail)
    }
}
