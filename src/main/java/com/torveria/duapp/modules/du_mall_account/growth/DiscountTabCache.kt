/*
 * Loadable for DiscountTabResultTab whose consumeFirst and isCacheable overrides both return true;
 * the growth view model creates one per pageId.
 */
package com.torveria.duapp.modules.du_mall_account.growth

import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountTabResultTab
import ui.state.BasicLoadable

internal class DiscountTabCache(
    key: String, mode: Int,
) : BasicLoadable<DiscountTabResultTab>(key, mode) {
    override fun consumeFirst(): Boolean = true
    override fun isCacheable(): Boolean = true
}
