/*
 * Lists deposit detail rows in a RecyclerView. Each DepositDetailInfo fills one inflated row,
 * whose two TextViews are found by id and wrapped in an ItemApdDepositV3Binding held by the inner
 * ViewHolder.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.modules.mall_seller.databinding.ItemApdDepositV3Binding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.DepositDetailInfo

class DepositDetailAdapter(val items: List<DepositDetailInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    
    inner class ViewHolder(val binding:ItemApdDepositV3Binding) :
        RecyclerView.ViewHolder(binding.root)
    
    override fun getItemCount(): Int {
      return items.size
    }
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // missingId tracks the lookup in progress, so when either TextView is absent the thrown
        // NullPointerException names that id. The root must be a LinearLayoutCompat for the cast
        // to succeed.
        val view = LayoutInflater.from(parent.context).inflate(2131493502, parent, false)
        var missingId = R.id.tv_start_time_desc
        val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_start_time_desc)
        if (firstText != null) {
            missingId = R.id.tv_start_time_title
            val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_start_time_title)
            if (secondText != null) {
                val binding = ItemApdDepositV3Binding(view as LinearLayoutCompat, firstText, secondText)
                return ViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        holder as ViewHolder
        val item = items[position]
        // title goes to secondText and desc to firstText. A null value is written as an empty
        // string, so a recycled row never keeps the previous item's text.
        holder.binding.secondText.text = item.title ?: ""
        holder.binding.firstText.text = item.desc?: ""
    }
}
