/*
 * Adds two front-label stub slots to a product item view and fills them with the model's label
 * summaries on each bind. init must run before bindData. It creates both ViewStubs, registers them
 * with a ProductFrontLabelHelper and pins them into the item's ConstraintLayout. bindData only
 * hands the label list to that helper and does nothing if init has not run. The compact flag only
 * sets the horizontal gap, at init time.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.func

import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewStub
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.utils.addToConstraintLayout
import com.torveria.duapp.modules.du_mall_common.utils.product.BaseMallProductItemView
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel
import com.torveria.duapp.modules.du_mall_common.widget.frontLabel.ProductFrontLabelHelper

class ProductFrontLabelDefaultFunc<M : BaseProductItemModel, V : BaseMallProductItemView<M>>(private var compactMode: Boolean) : ProductItemFunc<M, V> {

    override val title: String = getStringRes(R.string.product_ui_label)

    private var frontLabelManager: ProductFrontLabelHelper? = null

    override fun updateCompactMode(compact: Boolean) {
        compactMode = compact
    }

    override fun bindData(view: V, model: M) {
        // A null summary list is passed as an empty list, so the helper always receives a non-null
        // list.
        frontLabelManager?.showLabels(model.spuLabelSummaryList.orEmpty())
    }

    override fun newInstance(): ProductItemFunc<M, V> = ProductFrontLabelDefaultFunc(compactMode)

    override fun init(view: V) {
        val typeLb = ViewStub(view.context)
        val typeRt = ViewStub(view.context)
        val manager = ProductFrontLabelHelper().apply {
            registerStub(5, typeLb)
            registerStub(1, typeRt)
        }
        frontLabelManager = manager
        // The flag is read only here, so updateCompactMode changes the gap only for views
        // initialized later, such as those built through newInstance.
        val gap = if (compactMode) {
            10
        } else {
            15
        }
        view.addToConstraintLayout(
            v = typeLb,
            width = ViewGroup.LayoutParams.MATCH_PARENT,
            height = ViewGroup.LayoutParams.WRAP_CONTENT,
            margin = Rect(gap, 12, 0, 0)
        ) { params, _, _ ->
            params.leftToLeft = view.id
            params.topToTop = view.id
        }
        // This slot is anchored above the sibling with id base_product_title, so that view must be
        // in the same ConstraintLayout for the slot to be placed.
        view.addToConstraintLayout(
            v = typeRt,
            width = ViewGroup.LayoutParams.MATCH_PARENT,
            height = ViewGroup.LayoutParams.WRAP_CONTENT,
            margin = Rect(gap, 0, gap, 1)
        ) { params, _, _ ->
            params.bottomToTop = R.id.base_product_title
        }
    }
}
