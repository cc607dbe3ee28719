/*
 * Shows the products being retrieved as one bottom-sheet list. createCustomContent inflates the
 * layout into the container and keeps its binding. setupContent then registers one row view for
 * each of the two model types on a shared adapter, attaches that adapter and fills it from the
 * "productList" argument. setupContent reads binding, which only createCustomContent sets, so
 * createCustomContent must run first.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.ModuleSpaceModel
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.deposit.databinding.DialogMfsRecaptionProductBinding
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.DepositMFSRetrieveSkuView
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.DepositMFSRetrieveSpuView
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.ProductModel
import com.torveria.duapp.modules.depositv2.module.recaption.model.SkuRetrieveModel
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog

class DepositMFSRetrieveProductDialog: AsBaseBottomDialog() {
    override fun getAutoFit(): MallBaseBottomDialog.AutoFit = MallBaseBottomDialog.AutoFit.Content

    override fun getContentTopPadding(): Int = R.layout.dialog_mfs_recaption_product

    /**
     * Created on first use and shared by the view registrations and the item list, so both act on
     * the same adapter instance.
     */
    private val adapter by lazy {
        NormalModuleAdapter(false, 0)
    }

    /**
     * Reading this before createCustomContent has assigned it throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogMfsRecaptionProductBinding

    override fun createCustomContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding? {
        val view = inflater.inflate(R.layout.dialog_mfs_recaption_product, container, false)
        // A null container throws a NullPointerException here, before the binding is assigned.
        container!!.addView(view)
        binding = DialogMfsRecaptionProductBinding.bind(view)
        return binding
    }

    override fun setupContent() {
        setTitleText("取回商品明细")
        // When context is null no row views are registered, but the adapter is still attached and
        // its items are still set.
        context?.let { ctx ->
            adapter.delegate.registerView<ProductModel, DepositMFSRetrieveSpuView>(
                ProductModel::class.java,
                1,
                null,
                -1,
                true,
                null,
                null,
                null,
                null,
            ) {
                DepositMFSRetrieveSpuView(ctx)
            }

            adapter.delegate.registerView<SkuRetrieveModel, DepositMFSRetrieveSkuView>(
                SkuRetrieveModel::class.java,
                1,
                null,
                -1,
                true,
                null,
                null,
                null,
                null,
            ) {
                DepositMFSRetrieveSkuView(ctx)
            }
        }
        binding.recyclerProducts.adapter = adapter

        // Without arguments the adapter gets no items; a missing "productList" key yields an empty
        // list.
        arguments?.let {
            val list = it.getParcelableArrayList<ProductModel>("productList")
            // Flattens each product into product, its SKUs, then a spacer; two products with 2 and
            // 0 SKUs give product, sku, sku, spacer, product, spacer, which is 6 items.
            adapter.setItems(mutableListOf<Any>().apply {
                list?.forEach { model ->
                    add(model)
                    // A null skuList adds no rows, so the product is followed directly by its
                    // spacer.
                    addAll(model.skuList.orEmpty())
                    add(ModuleSpaceModel(0, 0, 0, 15))
                }
            })
        }
    }
}
