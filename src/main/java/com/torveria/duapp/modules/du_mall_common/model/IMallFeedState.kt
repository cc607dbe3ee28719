/*
 * Contract for feed items that carry tracking ids and display state; implementers must supply the
 * ids, while isAdProduct defaults to false and productSpuId to null.
 */
package com.torveria.duapp.modules.du_mall_common.model

interface IMallFeedState {

    //自定义属性识别的类型
    var uniqueIdentifyType: String?

    var isShowFeed: Boolean

    val algorithmRequestId: String?

    val algorithmCn: String?

    val contentTypeId: String?

    val contentAcm: String?

    val feedbackThemeId: String?

    val isAdProduct: Boolean
        get() = false

    val productPropertyValueId: Long?

    fun productSpuId(): String? = null
}
