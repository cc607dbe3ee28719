/*
 * Holds one product entry of a rank list and exposes it to feed code through IMallFeedState. The
 * overridden properties are mostly read-only with null backing fields, so their getters fall back
 * to constructor values such as rankId, cn, requestId and acm. Only uniqueIdentifyType and
 * isShowFeed can be set afterwards.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.model

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.model.IMallFeedState
import kotlinx.android.parcel.Parcelize

/**
 * 千川数据榜单-商品model
 */
@Parcelize
data class QCRankModel(
    val acm: String? = null,
    val cn: String? = null,      //算法字段
    val doc: String? = null,      //描述语
    val imageUrl: String? = null,    //商品图片
    val rankId: String? = null,      //榜单唯一标识
    val rankType: String? = null,     //榜单类型
    val redirect: String? = null,     //跳转链接
    val requestId: String? = null,     //算法字段
    val skuId: String? = null,
    val spuId: String? = null,
    val tagDoc: String? = null,          //标签文案
    val tagDocV1: String? = null,        //标签文案
    val title: String? = null,
    val rankTitle: String? = null,       //榜单名称
    val rankTypeName: String? = null,    //榜单类型
    val titleIcon: QcIconSizeModel? = null,   //标题图标
    val atmosphereImgUrl: String? = null,   //营销图片
    val recommendTitleStr: List<String>? = null,
    val cspuId: String? = null,
    val simpleTitle: String? = null,   //简略标题
): Parcelable, IMallFeedState {

    /**
     * Until a value is assigned, this returns rankId passed through toSafeString.
     */
    @Transient
    override var uniqueIdentifyType: String? = null
        get() = field ?: rankId.toSafeString()
    /**
     * The flag is excluded from fastjson in both directions.
     */
    @Transient
    @JSONField(deserialize = false, serialize = false)
    override var isShowFeed: Boolean = false

    override fun productSpuId(): String? {
        return spuId
    }

    /**
     * The backing field is a null val, so this always yields 0L.
     */
    @Transient
    override val productPropertyValueId: Long? = null
        get() = field ?: 0L
    @Transient
    override val feedbackThemeId: String? = null

    /**
     * The backing field is never set, so this always returns cn.
     */
    @Transient
    override val algorithmCn: String? = null
        get() = field ?: cn

    @Transient
    override val algorithmRequestId: String? = null
        get() = field ?: requestId

    /**
     * Like contentTypeId below, this runs the constructor value through toSafeString.
     */
    @Transient
    override val contentAcm: String? = null
        get() = field ?: acm.toSafeString()

    @Transient
    override val contentTypeId: String? = null
        get() = field ?: rankId.toSafeString()
}
