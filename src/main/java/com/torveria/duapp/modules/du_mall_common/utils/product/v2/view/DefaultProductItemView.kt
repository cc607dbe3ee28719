/*
 * A product card view that keeps its model, callbacks and function items in a shared
 * ProductItemViewState and draws into one inner ConstraintLayout. Callers hand over the function
 * items and callbacks through bindItems, then push data through update, which stores the model and
 * rebinds every item. run reports the card as shown to the binder. A click copies the image's real
 * URL into the model, then calls the binder's onHide and then the click listener.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.view

import android.content.Context
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.ValueObserver
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.utils.gifhelper.GifModel
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2.ProductFunc
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2.ProductFuncConfig
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2.ProductFuncListener
import com.torveria.duapp.modules.du_mall_common.widget.frontLabel.ProductFrontLabelHelper

/**
 * @description：通用商品视图
 */
class DefaultProductItemView<M : BaseProductItemModel>(
    context: Context,
    val conFig: ProductFuncConfig
) : FrameLayout(context), ProductItemView<M> {

    /**
     * Single store for the model, root, callbacks and items, created with this view as its owner;
     * the function items and callbacks read from it rather than from this view.
     */
    private val state = ProductItemViewState<M, DefaultProductItemView<M>>(this)

    private var rootLayout: ConstraintLayout? = null

    override fun getRoot(): ConstraintLayout? = rootLayout

    init {
        // The real URL is written into the model before either callback runs, so onHide and the
        // click listener see the URL that was actually loaded; a click does nothing while no model
        // has been set.
        setDefaultClickListener {
            state.model?.apply {
                state.root?.findViewById<DuImageLoaderView?>(R.id.base_product_img)?.let {
                    realLoadUrl = it.realUrl
                }
                state.binder?.onHide(
                    this,
                    state.view
                )
                state.listener?.invoke(this, state.view)
            }
        }

        rootLayout = ConstraintLayout(context).also {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the inner layout fills the width and
            // takes the height its children need.
            addView(it, LayoutParams(-1, -2))
        }

    }


    fun bindItems(
        items: ArrayList<ProductFunc<M, DefaultProductItemView<M>>>,
        sensorFunc: ProductFuncListener<M>?,
        clickListener: ((M?, ValueObserver<M>?) -> Unit)?
    ) {
        state.root = rootLayout
        state.binder = sensorFunc
        state.listener = clickListener
        // Items are appended to the held list and the loop walks the whole list, giving each one
        // the view and laying it into the root; while state.view is null, every item is skipped.
        state.items.apply {
            addAll(items)
            for (element in this) {
                @Suppress("UNCHECKED_CAST")
                val item = element as ProductFunc<M, DefaultProductItemView<M>>
                val view = state.view ?: continue
                item.view = view
                view.root?.let {
                    item.layout(it)
                }
            }
        }
    }

    fun getData() = state.model

    fun getI3dListItem() = state.gifHelper

    override fun getProductFrontLabelHelper(): ProductFrontLabelHelper? {
        return state.frontLabelHelper
    }

    fun set3dListItemProvider(i3dListItem: GifModel) {
        state.gifHelper = i3dListItem
    }

    override fun setProductFrontLabelHelper(frontLabelHelper: ProductFrontLabelHelper?) {
        state.frontLabelHelper = frontLabelHelper
    }


    fun setClickListener(productClick: ((M?, ValueObserver<M>?) -> Unit)?) {
        state.listener = productClick
    }

    fun setSensorFunc(sensorFunc: ProductFuncListener<M>?) {
        state.binder = sensorFunc
    }

    override fun update(model: M) {
        // The model is stored before binding so that the click handler and run can read it from
        // state; every item is bound with the same instance.
        state.model = model
        for (item in state.items) {
            @Suppress("UNCHECKED_CAST")
            (item as ProductFunc<M, DefaultProductItemView<M>>).bindModel(model)
        }
    }

    override fun run() {
        // Does nothing before the first update, since no model is stored yet.
        state.model?.apply {
            state.binder?.onShow(this@apply, state.view)
        }
    }

}
