package com.torveria.duapp.modules.du_mall_common.utils.product.func

import com.torveria.duapp.modules.du_mall_common.utils.product.BaseMallProductItemView
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel

/**
 * One part of a mall product card (image, title, price, fav button, ...). The card view calls
 * init once to add the part's views, then bindData for each model; newInstance gives a fresh copy
 * for another card. A part is named by its title, or by name() where it overrides that.
 */
interface ProductItemFunc<M : BaseProductItemModel, V : BaseMallProductItemView<M>> {

    val title: String
        get() = ""

    fun name(): String = title

    fun newInstance(): ProductItemFunc<M, V>

    fun updateCompactMode(compact: Boolean) {}

    fun updateEnabled(enabled: Boolean) {}

    fun init(view: V)

    fun bindData(view: V, model: M)
}
