/*
 * Picks the native questionnaire entrance for a trigger result: MallNativeQuestionEntrance is
 * returned when the native model is present, displayType is "1" and the template is supported, and
 * every other case returns null.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl

import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultModel
import app.utils.QsnLogUtil
import app.qsn.track.QsnTrackParams
import app.seller.trigger.TriggerHandler
import app.seller.trigger.TriggerHandlerFactory

class MallNativeQuestionEntranceFactory : TriggerHandlerFactory {

    override fun createHandler(
        trackParams: QsnTrackParams,
        model: QsnTriggerResultModel
    ): TriggerHandler<*>? {
        // The native model is checked before displayType, so a missing native model returns null
        // without any toast or log.
        val nativeModel = model.native ?: return null
        if (model.displayType != "1") {
            return null
        }
        // Accepted templates are 1, 2, 3, 4, 8 and 9; template 5, for example, takes the else
        // branch, which shows a toast and writes a log line before returning null.
        if (nativeModel.template == 1 || nativeModel.template == 2 || nativeModel.template == 3 || nativeModel.template == 4 || nativeModel.template == 8 || nativeModel.template == 9) {
            return MallNativeQuestionEntrance()
        } else {
            ToastUtils.showToast("App问卷模板类型错误，必须为 1 或者 2 或者 3、4、8、9")

            QsnLogUtil.log("MallNativeQuestionEntranceFactory QsnTriggerResultModel native template is not right, must be 1 or 2 or 4、8、9")
        }
        return null
    }
}
