package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import callback2.Callback2
import tracking.SensorParamsBuilder
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcNoviceTaskItemsBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.Task

class IMCNoviceTaskItemView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Callback2 {

    val binding = LayoutImcNoviceTaskItemsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    var position = 0
    var task: Task? = null

    // Exposure report for one task card. Position is stored 0-based and sent 1-based, so the first
    // card reports 1. Missing task fields fall back to 0L or an empty string, and
    // block_content_type is always sent empty.
    override fun run() {
        val map = SensorParamsBuilder.create(
            8,
            task?.taskId ?: 0L,
            "block_content_id",
            "block_content_title",
            task?.title ?: ""
        )
        map.put("block_content_position", position.plus(1))
        map.put("jump_content_url", task?.redirectUrl ?: "")
        map.put("button_title", task?.redirectText ?: "")
        map.put("block_content_type", "")
        SensorTracker.track(
            "trade_seller_block_exposure",
            "309",
            "2990",
            map
        )
    }
}
