/*
 * Open base view holder for mall lists, made through a protected no-argument constructor.
 */
package com.torveria.duapp.modules.du_mall_common.views

import androidx.recyclerview.widget.RecyclerView

open class MallViewHolder protected constructor(): RecyclerView.ViewHolder(null!!)
