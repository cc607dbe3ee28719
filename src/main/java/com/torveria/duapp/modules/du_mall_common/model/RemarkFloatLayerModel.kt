/*
 * Holds the text, limits and flags for a remark float layer, and passes as a Parcelable. Only
 * content is mutable, so the remark the user fills in can be written back onto the same instance.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RemarkFloatLayerModel(
    // 外层所使用的模版
    val outsideTitle: String? = null,
    // 外层所使用的提示词
    val outsideContent: String? = null,
    // 主标题模版
    val title: String? = null,
    // 灰字模版
    val darkText: String? = null,
    // 填写的内容
    var content: String? = null,
    // 说明标题
    val explanationTitle: String? = null,
    // 说明图链接
    val explanationPicUrl: String? = null,
    // 输入提示
    val tips: String? = null,
    // 是否可修改
    val canModify: Boolean? = null,
    // 备注最大限制数
    val remarkLimit: Int? = null,
    // 是否展示输入框
    val showEditBox: Boolean? = null,
    // 跳页权益名称，用于判断是否跳转品牌新刻字页面
    val jumpCode: String? = null,

    // 刻字留档插件url
    val locationPicUrl: String? = null,
    // 刻字留档插件text
    val locationTxt: String? = null,
    // 刻字字体样式插件url
    val stylePicUrl: String? = null,
    // 刻字字体样式插件text
    val styleTxt: String? = null,
    // 输入框底下的自定义图文 type
    val customType: Int = 0
) : Parcelable {

    /**
     * Returns true only for an exact match with this literal; a null or any other jumpCode gives
     * false.
     */
    fun isJumpNewLettering(): Boolean = jumpCode == "brandOrderLetteringSelectPage"

}
