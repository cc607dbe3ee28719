/*
 * Store-house style pull-to-refresh header whose only addition is forwarding the drag offset on
 * each move update.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.header.StoreHouseHeader

/**
 * 将下拉偏移量通过 [onMovingListener] 回调给外部
 */
class DuStoreHouseHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StoreHouseHeader(context,attrs) {

    var onMovingListener: ((offset:Int) -> Unit)? = null

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
        // Runs after the parent has handled the move; when no listener is set, nothing is
        // reported.
        onMovingListener?.invoke(offset)
    }
}
