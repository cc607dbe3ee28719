/*
 * Decides whether an H5 dialog entrance handles a questionnaire trigger: a new
 * MallH5DialogEntrance is returned only when displayType is "2", an h5 model exists with template
 * 3, and the tracking params carry an activity; any other input yields null.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl

import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultModel
import app.qsn.track.QsnTrackParams
import app.seller.trigger.TriggerHandler
import app.seller.trigger.TriggerHandlerFactory

class MallH5DialogEntranceFactory : TriggerHandlerFactory {

    override fun createHandler(
        trackParams: QsnTrackParams,
        model: QsnTriggerResultModel
    ): TriggerHandler<*>? {
        if (model.displayType != "2") {
            return null
        }
        val h5 = model.h5 ?: return null
        if (h5.template != 3) {
            return null
        }
        if (trackParams.activity == null) {
            return null
        }
        return MallH5DialogEntrance()
    }
}
