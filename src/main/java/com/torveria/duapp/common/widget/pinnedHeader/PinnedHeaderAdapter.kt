package com.torveria.duapp.common.widget.pinnedHeader

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter some of whose rows are headers that stay pinned to the list top while their section
 * scrolls (see PinnedHeaderItemDecoration).
 */
abstract class PinnedHeaderAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    /** True when the row at this position is a pinned header. */
    open fun isInvalidPosition(position: Int): Boolean = false
}
