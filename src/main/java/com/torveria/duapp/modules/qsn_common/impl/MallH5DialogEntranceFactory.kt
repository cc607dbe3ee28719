/*
 * Returns a MallH5DialogEntrance handler only for display type "2" with H5 template 3 and a
 * non-null activity; every other combination returns null.
 */
package com.torveria.duapp.modules.qsn_common.impl

import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultModel
import app.qsn.track.QsnTrackParams
import app.qsn.track.TriggerFactory
import app.qsn.track.TriggerHandler

class MallH5DialogEntranceFactory : TriggerFactory {
    override fun createHandler(
        params: QsnTrackParams,
        model: QsnTriggerResultModel
    ): TriggerHandler<*>? {
        return when {
            model.displayType != "2" -> null
            // A missing h5 block yields a null template, which is not 3.
            model.h5?.template != 3 -> null
            params.activity != null -> MallH5DialogEntrance()
            else -> null
        }
    }
}
