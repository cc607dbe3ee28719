/*
 * Carries one appended Q&A reply between Android components as a Parcelable: the author, the text,
 * the user being answered (the upper fields), attached media, mentioned users and location.
 */
package com.torveria.model.qa

import android.os.Parcelable
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.modules.du_mall_common.model.qa.MediaItem
import com.torveria.model.location.PositionModel
import kotlinx.android.parcel.Parcelize

/**
 * Not a data class, so equals compares references, not field values.
 */
@Parcelize
class QaAppendReplyModel(
    var userId: Long = 0,
    val content: String? = null,
    val userName: String? = null,
    var id: Long = 0,
    var spuId: Long = 0,
    val userAvatar: String? = null,
    /**
     * 类型
     */
    var type: Long = 0,
    /**
     * 添加时间
     */
    val createTime: String? = null,
    /**
     * 被追答的点评的用户ID与用户名称
     */
    val upperUserId: Long = 0,
    val upperUserName: String? = null,
    val upperUserAvatar: String? = null,
    /**
     * 追答引用的图片或视频
     */
    val media: List<MediaItem>? = null,
    /**
     * 用户列表
     */
    val atUserList: List<UsersModel>? = null,
    /**
     * 地址
     */
    val location: PositionModel? = null

) : Parcelable {

    /**
     * Returns zero because the parcel holds no file descriptors, while Parcelize generates the
     * writing code and CREATOR.
     */
    override fun describeContents(): Int {
        return 0
    }
}
