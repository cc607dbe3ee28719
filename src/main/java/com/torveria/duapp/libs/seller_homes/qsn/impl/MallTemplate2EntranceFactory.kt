/*
 * Builds a MallOrderCancelEntrance for the tracking activity only when the trigger shows as H5
 * with displayType "2" and template 2 and the scene type is 4 or 5; every other combination
 * returns null.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl

import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultModel
import app.qsn.track.QsnTrackParams
import app.seller.trigger.TriggerHandler
import app.seller.trigger.TriggerHandlerFactory

class MallTemplate2EntranceFactory : TriggerHandlerFactory {

    override fun createHandler(
        trackParams: QsnTrackParams,
        model: QsnTriggerResultModel
    ): TriggerHandler<*>? {
        if (model.displayType != "2") {
            return null
        }
        val h5 = model.h5 ?: return null
        val activity = trackParams.activity ?: return null
        if (h5.template != 2) {
            return null
        }
        // Scene type 5 passes this check, while scene type 23 returns null here.
        if (trackParams.sceneType != 4 && trackParams.sceneType != 5) {
            return null
        }
        return MallOrderCancelEntrance(
            activity
        )
    }
}
