/*
 * Parcelable snapshot of an artist application holding contact details, portfolio entries,
 * protocols, remark, names, photo and the selectable apply types. Signing is stored here as an
 * integer flag rather than a Boolean.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ArtistApplyDetailModel(
    //邮箱
    val email: String?,
    //作品集
    val opusList: List<String>?,
    //合作协议列表
    val protocolList: List<ArtistProtocolModel>?,
    //是否已经签合作协议 1已签
    val protocolSigned: Int,
    //备注
    val remark: String?,
    //用户名
    val userName: String?,
    //申请类型
    val applyType: Int,
    //作者或画商名
    val artName: String?,
    //作者头像
    val profilePhoto: String?,
    //申请类型列表
    val applyTypes: List<ApplyTypeModel>?
) : Parcelable {

    /**
     * Returns true only when the flag equals 1; 0 or any other value counts as unsigned.
     */
    fun isSigned(): Boolean {
        return protocolSigned == 1
    }

}
