package com.torveria.duapp.modules.mall_seller.merchant.center.view

import app.router.RouterHelper as RouterManager
import tracking.SensorParamsBuilder
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.merchant.center.model.Task

class TaskClickAction(
    private val view: IMCNoviceTaskItemView,
    private val task: Task,
    private val position: Int,
) : () -> Unit {
    /**
     * Navigates first, then reports the click with the same fields as the exposure report,
     * position sent 1-based. redirectUrl goes to the router unchanged.
     */
    override fun invoke() {
        RouterManager.openUrlWithBundle(view.context, task.redirectUrl, null)

        val map = SensorParamsBuilder.create(
            8,
            task.taskId ?: 0L,
            "block_content_id",
            "block_content_title",
            task.title ?: ""
        )
        map.put("block_content_position", position.plus(1))
        map.put("jump_content_url", task.redirectUrl ?: "")
        map.put("button_title", task.redirectText ?: "")
        SensorTracker.track(
            "trade_seller_order_block_click",
            "309",
            "2990",
            map
        )
    }
}
