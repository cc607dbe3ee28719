/*
 * A RecyclerView adapter whose ViewHolder wraps an item layout and keeps its size-number text
 * view. getItemCount returns 0, so RecyclerView never creates or binds a row.
 */
package com.torveria.duapp.modules.du_mall_common.seller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnetec.seller.R

class BeingSellShoesItemAdapterV3 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(null).inflate(R.layout.item_being_sell_shoes_spu_size_type_auth_v2,parent,false))
    }

    override fun getItemCount(): Int {
        return 0
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Found once per holder, so binding does not have to search the view tree again.
         */
        val sizeNumView : TextView = view.findViewById(R.id.tv_size_num)
    }
}
