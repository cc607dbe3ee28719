/*
 * Exposure callback for an order-cancel entrance that writes a QsnLogger line with the entrance
 * title text and the scene type; the list of items passed in is not read.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl

import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultH5Model
import app.log2.AppLogger
import app.seller.trigger.TriggerRequest

class MallOrderCancelEntranceDisplay3(
    private val entrance: MallOrderCancelEntrance,
    private val scene: TriggerRequest,
    private val model: QsnTriggerResultH5Model,
) : (List<Any?>) -> Unit {

    override fun invoke(items: List<Any?>) {
        AppLogger.tag("QsnLogger")
            .log("MallOrderCancelEntrance trackExposure: ${entrance.titleView.text}, sceneType: ${scene.sceneType}")
        if (scene.sceneType == 5) {
            scene.params
        }
    }

}
