/*
 * Pairs a LOADING, SUCCESS or FAILED state with an optional error message, null by default.
 */
package com.torveria.duapp.modules.du_mall_account.model.wx

import api.model.SimpleErrorMsg
import com.torveria.duapp.modules.du_mall_account.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

class WxScoreLoadStatus(val status: LoadStatus, val msg: SimpleErrorMsg<WxScoreSettingModel>? = null) {
    companion object {
        fun createEmptyMsg(): SimpleErrorMsg<WxScoreSettingModel> {
            // Each call makes a new message with a fixed code and resource text resolved at call
            // time.
            return SimpleErrorMsg(-1008611, R.string.wx_score_create_loding_error_label.getStringRes())
        }
    }
    enum class LoadStatus {
        LOADING, SUCCESS,FAILED
    }
}
