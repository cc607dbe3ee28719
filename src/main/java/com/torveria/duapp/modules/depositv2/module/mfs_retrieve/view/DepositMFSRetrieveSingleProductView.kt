/*
 * Lists one product followed by its SKUs in a RecyclerView, rendering each entry according to its
 * class. The adapter maps ProductModel entries to DepositMFSRetrieveSpuView and SkuRetrieveModel
 * entries to DepositMFSRetrieveSkuView. showProduct replaces the adapter's items with the
 * flattened list.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.ProductModel
import com.torveria.duapp.modules.depositv2.module.recaption.model.SkuRetrieveModel

class DepositMFSRetrieveSingleProductView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, but first touched in init, so it is created during construction.
     */
    private val adapter by lazy {
        DuModuleAdapter()
    }

    init {
        val view = LayoutInflater.from(context).inflate(2131494088, this, false)
        addView(view)
        val recyclerProduct = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerProduct)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerProduct)
            )

        recyclerProduct.adapter = adapter.apply {
            delegate.registerView(ProductModel::class.java, 1, null, -1, true, null, null, null, null) {
                DepositMFSRetrieveSpuView(context)
            }
            delegate.registerView(SkuRetrieveModel::class.java, 1, null, -1, true, null, null, null, null) {
                DepositMFSRetrieveSkuView(context)
            }
        }
    }


    fun showProduct(model: ProductModel?) {
        // A null model returns early, leaving whatever items the adapter already holds.
        if (model == null) {
            return
        }
        val data = arrayListOf<Any>().apply {
            add(model)
            // A lone SKU is marked isExpend before it is listed; e.g. a product with one SKU
            // yields [product, sku with isExpend = true], one with three SKUs yields [product,
            // sku1, sku2, sku3] with their flags untouched, and a null skuList yields [product].
            if (model.skuList?.size == 1) {
                model.skuList?.firstOrNull()?.apply {
                    this.isExpend = true
                }
            }
            addAll(model.skuList ?: arrayListOf())
        }
        adapter.setItems(data)
    }
}
