/*
 * Chooses the H5 entry handler for a trigger result. It returns MallOrderCancelEntrance only for
 * template 2 in scene type 4 or 5, and only when an h5 block and an activity are present. Any
 * other combination returns null, so no handler is made.
 */
package com.torveria.duapp.modules.qsn_common.impl

import app.qsn.track.QsnTrackParams
import app.qsn.track.TriggerFactory
import app.qsn.track.TriggerHandler
import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultModel

/**
 * 用于构造渲染h5的入口
 */
class QsnH5ComponentFactory : TriggerFactory {
    override fun createHandler(
        params: QsnTrackParams,
        model: QsnTriggerResultModel
    ): TriggerHandler<*>? {
        //仅处理 displayType 为 2 的任务
        if(model.displayType != "2"){
            return null
        }
        val h5 = model.h5 ?: return null
        val activity = params.activity ?: return null
        when (h5.template) {
            2 -> {
                when (params.sceneType) {
                    // Example: template 2 with sceneType 3 skips this branch and reaches the final
                    // null.
                    4, 5 -> {
                        return MallOrderCancelEntrance(activity)
                    }
                    else -> {}
                }
            }
            else -> {}
        }
        return null
    }
}
