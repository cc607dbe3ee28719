/*
 * Click handler for an order-cancel entrance: it opens the H5 model's href inside the entrance's
 * activity, then for scene types other than 23 posts MallOrderCancelEntranceDisplay2Remove to run
 * one second later and remove the current entrance.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl

import android.view.View
import com.torveria.duapp.libs.seller_homes.common.extension.postDelayed
import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultH5Model
import app.router.RouterHelper
import app.seller.trigger.TriggerRequest

class MallOrderCancelEntranceDisplay2(
    private val entrance: MallOrderCancelEntrance,
    private val scene: TriggerRequest,
    private val model: QsnTriggerResultH5Model
) : (View) -> Unit {
    override fun invoke(view: View) {
        RouterHelper.openUrlInActivity(entrance.activity, model.href)
        if (scene.sceneType != 23) { // 其它场景都要移除
            entrance.activity.postDelayed(1000L, MallOrderCancelEntranceDisplay2Remove(entrance))
        }
    }


}
