/*
 * Shows the supported bank cards kept in the public list, one row per SupportedBankCardInfo with
 * icon, name and an optional quota note. Callers fill list directly, and nothing here sends change
 * notifications, so whoever edits list must notify the adapter. onCreateViewHolder inflates the
 * row, checks that each bound child exists, and wraps the row in a view-binding holder that
 * onBindViewHolder fills.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsSupportedBankBinding
import com.torveria.duapp.modules.financialstagesdk.model.SupportedBankCardInfo

/**
 * @Description 查看可用银行adapter
 */
class SupportedBankListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemCount and onBindViewHolder both read this list directly, so the size and the indices
     * always follow its current contents.
     */
    val list = arrayListOf<SupportedBankCardInfo>()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // onCreateViewHolder only ever creates SupportedBankListHolder, so this check passes for
        // every holder made here.
        if (holder is SupportedBankListHolder) {
            val binding = holder.binding
            binding.imgBank.setUrl(item.icon)
            binding.tvBankName.text = item.bankName

            // 额限
            val quotaRemark = item.quotaRemark
            // A null or empty remark hides the quota; the other branch must set VISIBLE itself
            // because a recycled row may still be GONE from an earlier item.
            if (quotaRemark.isNullOrEmpty()) {
                binding.tvBankQuota.visibility = View.GONE
            } else {
                binding.tvBankQuota.visibility = View.VISIBLE
                binding.tvBankQuota.text = quotaRemark
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131493602, parent, false)
        // id of the view that is checked next, reported if it is missing
        var missingId = R.id.imgBank
        val imgBank = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.imgBank)
        if (imgBank != null) {
            missingId = R.id.tvBankName
            val tvBankName = ViewBindings.findChildViewById<TextView>(view, R.id.tvBankName)
            if (tvBankName != null) {
                missingId = R.id.tvBankQuota
                val tvBankQuota = ViewBindings.findChildViewById<TextView>(view, R.id.tvBankQuota)
                if (tvBankQuota != null) {
                    val binding = ItemFsSupportedBankBinding.bind(view)
                    return SupportedBankListHolder(binding)
                }
            }
        }
        // Reached when a check above fails, naming the first missing view in the order imgBank,
        // tvBankName, tvBankQuota; for example, if only tvBankQuota is absent, missingId holds its
        // id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class SupportedBankListHolder(val binding: ItemFsSupportedBankBinding) : RecyclerView.ViewHolder(binding.root)
}
