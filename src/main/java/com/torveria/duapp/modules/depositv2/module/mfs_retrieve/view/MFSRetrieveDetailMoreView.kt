/*
 * Module view that inflates a layout and, when clicked, opens a product dialog listing the
 * products from its bound data. The click handler reads the data at click time, not at
 * construction, so it uses whatever was bound most recently. The dialog gets the list through its
 * fragment arguments before it is shown in this view's context.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.dialog.DepositMFSRetrieveProductDialog
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.ProductModel
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView

class MFSRetrieveDetailMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<RetrieveExpandMoreModel>(context, attrs, defStyleAttr) {
    companion object{
        @JvmField
        val defaultIndex = 0
    }
    init {
        // Inflated without attaching, so the root is added as a child explicitly on the next line.
        val view = LayoutInflater.from(context).inflate(2131494077, this, false)
        addView(view)
        // The layout must contain the expand button
        ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.tvExpandMore)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvExpandMore))
        setDefaultClickListener {
            // Null data, a null products list, or a products value that is not an ArrayList all
            // yield an empty list, because putParcelableArrayList accepts only an ArrayList.
            val products = data?.products as? ArrayList<ProductModel> ?: arrayListOf()
            val dialog = DepositMFSRetrieveProductDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("productList", products)
                }
            }
            MallBaseDialog.showInContext(dialog, context)
        }
    }
}
