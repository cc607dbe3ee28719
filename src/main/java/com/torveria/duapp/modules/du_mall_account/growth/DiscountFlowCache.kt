/*
 * Loadable for DiscountFlowResult whose consumeFirst and isCacheable overrides both return true;
 * the growth view model creates one per pageId.
 */
package com.torveria.duapp.modules.du_mall_account.growth

import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountFlowResult
import ui.state.BasicLoadable

internal class DiscountFlowCache(
    key: String, mode: Int,
) : BasicLoadable<DiscountFlowResult>(key, mode) {
    override fun consumeFirst(): Boolean = true
    override fun isCacheable(): Boolean = true
}
