package com.torveria.duapp.modules.du_mall_common.utils.exposure

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 将横向滚动容器内的child映射为(view, position)，没有位置时返回null
 */
fun HorizontalScrollChildFilter(): (View) -> Any? = {
    val position = (it.parent as? RecyclerView)?.getChildAdapterPosition(it) ?: RecyclerView.NO_POSITION
    if (position == RecyclerView.NO_POSITION) null else it to position
}
