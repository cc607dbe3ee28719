/*
 * Adds a 24 by 24 favourite icon to the top-right corner of a product card and connects it to a
 * FavContext. Each bind installs a click that first reports the click with the layout position to
 * the search UI, when there is one, and then asks the quick-fav helper to toggle the model at the
 * position from positionGetter. The icon image follows collectionType, and visibleCheck decides
 * between VISIBLE and GONE.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.func

import android.view.View
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.getItemPosition
import com.torveria.duapp.common.component.module.getLayoutPosition
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.fav.FavContext
import com.torveria.duapp.modules.du_mall_common.utils.addToConstraintLayout
import com.torveria.duapp.modules.du_mall_common.utils.product.BaseMallProductItemView
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel

/**
 * 商品收藏组件
 */
class ProductFavDefaultFunc<M : BaseProductItemModel, V : BaseMallProductItemView<M>> constructor(
    val favHelper: FavContext<M>,
    private val positionGetter: (BaseMallProductItemView<M>) -> Int,
    private val visibleCheck: () -> Boolean
) : ProductItemFunc<M, V> {

    /**
     * Defaults: the position comes from getItemPosition and the icon is always visible.
     */
    constructor(
        favHelper: FavContext<M>
    ) : this(favHelper, { it.getItemPosition() }, { true })

    // string resource holding the name of this func
    private val funcName: String = 2131756259.getStringRes()

    override fun name(): String {
        return funcName
    }

    /**
     * Shares the same FavContext and lambdas, but gets its own icon view once init runs.
     */
    override fun newInstance(): ProductItemFunc<M, V> {
        return ProductFavDefaultFunc(favHelper, positionGetter, visibleCheck)
    }

    /**
     * The enabled flag has no effect on this func.
     */
    override fun updateEnabled(enabled: Boolean) {
    }

    private var favIconView: DuImageLoaderView? = null

    override fun init(items: V) {
        val imageView = DuImageLoaderView(items.context)
        items.addToConstraintLayout(imageView, width = 24, height = 24, marginTop = 8, marginRight = 8) { params, view, _ ->
            // icon of a product that is not collected
            view.setImageResource(2131231551)
            params.topToTop = items.id
            params.rightToRight = items.id
            view.id = R.id.base_product_fav
        }
        favIconView = imageView
    }

    override fun bindData(items: V, data: M) {
        favIconView ?: return
        // The listener is replaced on every bind and captures that bind's model, so a recycled
        // card acts on its latest data.
        favIconView!!.setDefaultClickListener {
            favHelper.searchUi?.trackProductClick(
                data,
                items.getLayoutPosition()
            )
            favHelper.quickFav.favHelper.onFavClick(
                data,
                positionGetter.invoke(items)
            )
        }

        // icons for the not collected and the collected state
        if (data.collectionType == 0) {
            // Only collectionType 0 gets the not-collected icon; any other value, e.g. 1 or -1,
            // shows the collected one.
            favIconView!!.loadResource(2131231551).start()
        } else {
            favIconView!!.loadResource(2131231547).start()
        }

        if (!visibleCheck.invoke()) {
            // GONE also gives up the icon's space in the layout.
            favIconView!!.visibility = View.GONE
        } else {
            favIconView!!.visibility = View.VISIBLE
        }
    }
}
