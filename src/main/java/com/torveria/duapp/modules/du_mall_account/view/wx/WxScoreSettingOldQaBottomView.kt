/*
 * Bottom Q&A block for the old settings page: a WxScoreBaseView over WxScoreOldQaBottomModel whose
 * content comes only from the layout resource returned by getLayoutId.
 */
package com.torveria.duapp.modules.du_mall_account.view.wx

import android.content.Context
import android.util.AttributeSet
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreOldQaBottomModel
import kotlin.jvm.JvmOverloads

/**
 *
 * 微信分设置页 老版本 问答 底部View
 */
internal class WxScoreSettingOldQaBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WxScoreBaseView<WxScoreOldQaBottomModel>(context, attrs, defStyleAttr) {

    override fun getLayoutId(): Int = 2131493618
}
