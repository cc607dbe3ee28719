/*
 * Fires qsn event 40 and reports whether it produced a popup. The page rule for id 40 is fetched
 * first. triggerEvent then returns either a finished TriggerResult or a DeferredTriggerHandler
 * whose result is awaited.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.modules.qsn_common.QsnHelper
import app.log2.AppLogger
import app.qsn.track.DeferredTriggerHandler
import app.qsn.track.QsnTrackParams
import app.qsn.track.TriggerResult

/**
 * 卖家版 qsn 弹窗
 * 通过 QsnHelper 触发对应事件，并判断其是否消耗
 */
class IMCQsnDialogDelegate(activity: FragmentActivity) : IMCBaseDialogDelegate(activity) {
    class Factory : DelegateFactory {
        override fun createDelegate(activity: FragmentActivity): IMCBaseDialogDelegate {
            return IMCQsnDialogDelegate(activity)
        }
    }

    /**
     * Can suspend on await when the trigger is deferred.
     */
    override suspend fun tryShow(): Boolean {
        // Prepares config for the same id, 40, that triggerEvent uses below.
        QsnHelper.configStore.fetchPageRule(40, null)
        val result = QsnHelper.triggerEvent(activity, 40, QsnTrackParams(37, activity))
        // 已触发的结果直接使用，延迟触发的等待其结果，其余视为未触发
        val triggerResult: TriggerResult = when (result) {
            is TriggerResult -> result
            is DeferredTriggerHandler -> result.result.await()
            else -> TriggerResult.ResultSix.INSTANCE
        }
        AppLogger.info("IMCQsnDialogDelegate " + triggerResult.consumed + " " + triggerResult)
        // ResultSix counts as not shown. Unknown return types are mapped to ResultSix, so they
        // give false.
        return triggerResult !is TriggerResult.ResultSix
    }

}
