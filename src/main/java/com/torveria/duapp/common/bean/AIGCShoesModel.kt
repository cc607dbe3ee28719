/*
 * Parcelable config bean; every field has a default, so an empty payload yields switch 0 and all
 * strings null.
 */
package com.torveria.duapp.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIGCShoesModel(
    val publishTabSwitch: Int = 0,
    val entranceRouter: String? = null, // 入口跳转的router
    val entranceText: String? = null,
    val avatarChangeBtnUrl: String? = null,
    val avatarChangeBtnTitle: String? = null,
    val avatarChangeBtnIcon: String? = null
) : Parcelable {
    /**
     * True only when both the avatar-change URL and title are non-null and non-empty; the icon is
     * not checked.
     */
    fun isShowAvatarTips(): Boolean {
        return !avatarChangeBtnUrl.isNullOrEmpty() && !avatarChangeBtnTitle.isNullOrEmpty()
    }
}
