/*
 * Picks the native questionnaire entrance: a result with a native block, display type "1" and
 * template 1, 2, 4, 8 or 9 gets a MallNativeQuestionEntrance, anything else gets null.
 */
package com.torveria.duapp.modules.qsn_common.impl

import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultModel
import app.input.QsnLogUtil
import app.qsn.track.QsnTrackParams
import app.qsn.track.TriggerFactory
import app.qsn.track.TriggerHandler

class MallNativeQuestionEntranceFactory : TriggerFactory {
    override fun createHandler(
        params: QsnTrackParams,
        model: QsnTriggerResultModel
    ): TriggerHandler<*>? {
        val native = model.native
        return when {
            // Checked first so native is smart-cast to non-null in the later branches.
            native == null -> null
            model.displayType != "1" -> null
            // An unsupported template also shows a toast and writes a log line before returning
            // null; a missing block or other display type returns null with no message.
            native.template != 1 && native.template != 2 && native.template != 4 && native.template != 8 && native.template != 9 -> {
                ToastUtils.showToast("App问卷模板类型错误，必须为 1 或者 2 或者 4、8、9")
                QsnLogUtil.logMessage("MallNativeQuestionEntranceFactory QsnTriggerResultModel native template is not right, must be 1 or 2 or 4、8、9")
                null
            }

            else -> MallNativeQuestionEntrance()
        }
    }
}
