/*
 * Pairs a cell view with the view type it was created for.
 */
package com.torveria.duapp.hawk.render.view.recycle

import androidx.recyclerview.widget.RecyclerView

class HawkRecyclerCommonViewHolder(itemView: HawkRecyclerCellView, val viewType : Int):RecyclerView.ViewHolder(itemView)
