/*
 * Abstract RecyclerView adapter over plain ViewHolders that adds no members of its own.
 */
package com.torveria.duapp.modules.du_mall_common.fav

import androidx.recyclerview.widget.RecyclerView

abstract class IFeedItemNormalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
