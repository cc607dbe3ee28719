package com.torveria.duapp.common.widget.pinnedHeader

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The list that shows a PinnedHeaderAdapter; the pinned header is drawn by
 * PinnedHeaderItemDecoration.
 */
class PinnedHeaderRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle)
