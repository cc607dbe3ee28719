/*
 * Renders one old-style settings Q&A entry. createViewBinding inflates and keeps the binding.
 * update adjusts the content layout's margins and padding according to isNew, loads a fixed Q&A
 * icon, and fills in the question and answer text, using empty text for null.
 */
package com.torveria.duapp.modules.du_mall_account.view.wx

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import app.host.HostConfig
import com.torveria.duapp.modules.du_mall_account.databinding.ItemMaWxScoreSettingQaOldBinding
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreSettingOldQAModel
import com.torveria.duapp.modules.du_mall_common.extension.setMargins
import kotlin.jvm.JvmOverloads

/**
 *
 * 微信分设置页 老版本 问答 Item View
 */
internal class WxScoreSettingOldQaItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WxScoreBaseView<WxScoreSettingOldQAModel>(context, attrs, defStyleAttr) {

    /**
     * Assigned only in createViewBinding and read by update, so createViewBinding must run first
     * or the lateinit access throws.
     */
    lateinit var binding: ItemMaWxScoreSettingQaOldBinding

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding? {
        val settingQaBinding = ItemMaWxScoreSettingQaOldBinding.inflate(inflater, parent, false)
        binding = settingQaBinding
        return settingQaBinding
    }

    /**
     * Only isNew exactly true takes the compact spacing, and null counts as false. When true: 10
     * dp start/end margins, 10 dp side padding and 16 dp top padding. Otherwise: no margins, 22 dp
     * side padding and 23 dp top padding. Bottom padding is always 0.
     */
    override fun update(data: WxScoreSettingOldQAModel) {
        // The icon URL is the https host for "apk" plus a fixed path, so every item shows the same
        // image.
        super.update(data)
        // 内容布局设置外边距
        binding.contentLayout.setMargins(
            start = if (data.isNew == true) ScreenUtils.dpToPx(10) else 0,
            top = 0,
            end = if (data.isNew == true) ScreenUtils.dpToPx(10) else 0,
            bottom = 0,
        )
        // 内容布局设置内边距
        binding.contentLayout.setPadding(
            ScreenUtils.dpToPx(if (data.isNew == true) 10f else 22f),
            ScreenUtils.dpToPx(if (data.isNew == true) 16 else 23),
            ScreenUtils.dpToPx(if (data.isNew == true) 10f else 22f),
            0
        )
        // 问答图标
        binding.ivQa.loadUrl("${HostConfig.getHttpsUrl("apk")}/duApp/Android_Config/resource/mall/image_online/plugin/ic_wx_score_qa.png")
            .start()
        // 问题标题
        binding.tvQuestion.text = data.question.orEmpty()
        // 问题答案内容
        binding.tvAnswer.text = data.answer.orEmpty()
    }
}
