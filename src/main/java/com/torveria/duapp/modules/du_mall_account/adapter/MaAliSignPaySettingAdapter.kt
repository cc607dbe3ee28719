/*
 * Builds setting rows from MaSignPayStatus items, each showing a title, a subtitle and a status
 * text. createItemHolder inflates the row, checks four child views in order and throws a
 * NullPointerException with the first absent view's resource name, then wraps three of the text
 * views and the root in an ItemAliSignPaySettingBinding. bindData copies title and subtitle and
 * picks one of two string resources for the status depending on model.isSign().
 */
package com.torveria.duapp.modules.du_mall_account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.du_mall_account.databinding.ItemAliSignPaySettingBinding
import com.torveria.duapp.modules.du_mall_account.model.MaSignPayStatus
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

class MaAliSignPaySettingAdapter : DuDelegateInnerAdapter<MaSignPayStatus>() {
    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int
    ): DuViewHolder<MaSignPayStatus> {
        val view = LayoutInflater.from(parent.context).inflate(2131493501, parent, false)
        // The root is cast before any lookups, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when all children exist.
        val layout = view as ConstraintLayout
        var missingId = R.id.imgAliPayArrow
        // The arrow is only checked for presence, it is not kept in the binding
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.imgAliPayArrow) != null) {
            missingId = R.id.tvAliPasswordFreePaySubTitle
            val subTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvAliPasswordFreePaySubTitle)
            if (subTitle != null) {
                missingId = R.id.tvAliPasswordFreePayTitle
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.tvAliPasswordFreePayTitle)
                if (title != null) {
                    missingId = R.id.tvAliPayStatusOpened
                    val statusOpened = ViewBindings.findChildViewById<TextView>(view, R.id.tvAliPayStatusOpened)
                    if (statusOpened != null) {
                        val holder = AliSignPaySettingViewHolder(
                            ItemAliSignPaySettingBinding(layout, subTitle, title, statusOpened)
                        )
                        return holder
                    }
                }
            }
        }
        // missingId holds the first required child view that was not found
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Declared inner, so each holder keeps a reference to the adapter that created it.
     */
    inner class AliSignPaySettingViewHolder(val binding: ItemAliSignPaySettingBinding) :
        DuViewHolder<MaSignPayStatus>(binding.rootLayout) {
        override fun bindData(position: Int, model: MaSignPayStatus) {
            with(binding) {
                tvAliPasswordFreePayTitle.text = model.title
                tvAliPasswordFreePaySubTitle.text = model.subTitle
                // isSign() returning true chooses the first string resource and false the second;
                // the text is set on every bind, so a recycled row shows the current status.
                val statusText = if (model.isSign()) {
                    getStringRes(2131756018)
                } else {
                    getStringRes(2131755798)
                }
                tvAliPayStatusOpened.text = statusText
            }
        }

    }
}
