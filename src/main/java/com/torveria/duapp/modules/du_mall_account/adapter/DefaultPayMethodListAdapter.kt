/*
 * Builds rows for a list of DefaultPayMethodModel choices, each with a check box, an icon and a
 * label. createItemHolder inflates the row, resolves the three child views in a fixed order and
 * packs them with the root ConstraintLayout into an ItemDefaultPayMethodBinding; a null lookup
 * ends in a NullPointerException naming that view's resource. bindData loads the icon URL, sets
 * the label and mirrors isSelected into the check box.
 */
package com.torveria.duapp.modules.du_mall_account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_account.databinding.ItemDefaultPayMethodBinding
import com.torveria.duapp.modules.du_mall_common.model.DefaultPayMethodModel
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView

class DefaultPayMethodListAdapter : DuDelegateInnerAdapter<DefaultPayMethodModel>() {
    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int
    ): DuViewHolder<DefaultPayMethodModel> {
        val view = LayoutInflater.from(parent.context).inflate(2131493542, parent, false)
        // missingId always holds the id of the view being looked up, so the exception after the
        // nested checks reports the first one not found.
        var missingId = R.id.cbSelected
        val cbSelected = ViewBindings.findChildViewById<MallCheckBoxView>(view, R.id.cbSelected)
        if (cbSelected != null) {
            missingId = R.id.ivPayMethod
            val ivPayMethod = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivPayMethod)
            if (ivPayMethod != null) {
                missingId = R.id.tvPayMethod
                val tvPayMethod = ViewBindings.findChildViewById<TextView>(view, R.id.tvPayMethod)
                if (tvPayMethod != null) {
                    val layout = view as ConstraintLayout
                    return DefaultPayMethodViewHolder(
                        ItemDefaultPayMethodBinding(layout, cbSelected, ivPayMethod, tvPayMethod)
                    )
                }
            }
        }
        // missingId holds the first required child view that was not found
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    class DefaultPayMethodViewHolder(val binding: ItemDefaultPayMethodBinding) :
        DuViewHolder<DefaultPayMethodModel>(binding.rootLayout) {
        override fun bindData(position: Int, model: DefaultPayMethodModel) {
            with(binding) {
                imageLoaderView.loadUrl(model.iconUrl).bindView()
                textView.text = model.methodCodeDesc.orEmpty()
                // The check state is set on every bind, so a recycled row never keeps the
                // selection of the model it showed before.
                checkBoxView.setChecked(model.isSelected)
            }
        }

    }
}
