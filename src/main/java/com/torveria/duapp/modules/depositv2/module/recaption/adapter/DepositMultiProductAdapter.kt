/*
 * Shows a list of image URLs as product thumbnails. createItemHolder inflates the item layout and
 * passes its root to the view holder, which builds a binding where that one view is both the root
 * and the image. onBind then loads each non-null URL into it. No state is shared between rows
 * beyond what each holder keeps in its binding.
 */
package com.torveria.duapp.modules.depositv2.module.recaption.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.modules.deposit.R
import com.torveria.duapp.modules.deposit.databinding.ItemReturnProductBinding

class DepositMultiProductAdapter : DuDelegateInnerAdapter<String>() {
    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<String> {
        // Passing the parent with attachToRoot false gives the row the parent's layout params, and
        // inflate returns the row itself rather than the parent.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_return_product, parent, false)
            ?: throw NullPointerException("rootView")
        // The cast only succeeds while the layout's root is a ProductImageLoaderView; any other
        // root throws ClassCastException here.
        return DepositMultiProductViewHolder(view as ProductImageLoaderView)
    }

    class DepositMultiProductViewHolder(view: View) :
        DuViewHolder<String>(view) {
        // The item layout's root view is the image view itself
        val binding: ItemReturnProductBinding =
            (view as ProductImageLoaderView).let { ItemReturnProductBinding(it, it) }

        override fun onBind(position: Int, item: String?) {
            // A null item loads nothing, and the view is left as it was.
            item?.let {
                binding.firstImage.loadUrl(it)
                    .start()
            }
        }
    }
}
