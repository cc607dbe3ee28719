/*
 * Wraps a label click as a no-argument function that passes its position and model to the
 * renderer's onItemClick, if set.
 */
package com.torveria.duapp.modules.du_mall_address.locate.helper

import com.torveria.duapp.modules.du_mall_address.model.PoiSearchHistoryModel

class LabelClickAction(
    private val renderer: PoiSearchHistoryRenderer,
    private val position: Int,
    private val model: PoiSearchHistoryModel
) : Function0<Unit> {
    override fun invoke() {
        renderer.onItemClick?.invoke(position, model)
    }
}
