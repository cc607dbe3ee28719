/*
 * A fixed set of source keys, each with a source string that callers read. Each description is
 * looked up from string resources once, when the enum is first loaded.
 */
package com.torveria.duapp.modules.du_mall_account.model.wx

import com.torveria.duapp.modules.du_mall_account.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

enum class WxScoreSettingSourceEnum(val source: String, desc: String) {
    SCORE("score", getStringRes(R.string.du_mall_account_string_17)),
    PAY_SETTING("paySetting", getStringRes(R.string.du_mall_account_string_18)),
    PAY_SUCCESS("paySuccess", getStringRes(R.string.du_mall_account_string_19)),
    SHORT_MSG("shortMsg", getStringRes(R.string.du_mall_account_string_20)),
    /**
     * PUSH_MSG builds its description from two resource strings joined around the literal "push".
     */
    PUSH_MSG("pushMsg", getStringRes(R.string.du_mall_account_string_21) + "push" + getStringRes(R.string.du_mall_account_string_22)),
    WECHAT_ACCOUNT("wechatAccount", getStringRes(R.string.du_mall_account_string_23)),
    MSG_BOX("msgBox", getStringRes(R.string.du_mall_account_string_24))
}
