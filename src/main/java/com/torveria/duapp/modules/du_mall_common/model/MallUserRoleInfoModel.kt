/*
 * Parcelable mall user role record whose Int flags use 1 for selected or system-created and 0
 * otherwise.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MallUserRoleInfoModel(
    val roleId: Long = 0,
    /**
     * 0：未选中；1：选中
     */
    var currentRoleFlag: Int = 0,
    val roleName: String? = null,
    /**
     * 0：非默认创建，用户可删除；1：系统默认创建，用户不可删除
     */
    val systemDefaultRoleFlag: Int = 0,
    val createStatus: Boolean = false,
    val deleteStatus: Boolean = false
) : Parcelable {
    /**
     * Deletable only when systemDefaultRoleFlag is 0, so any other value blocks deletion.
     */
    val canDelete: Boolean
        get() = systemDefaultRoleFlag == 0

    /**
     * Any flag value other than 1 reads as unselected.
     */
    fun isSelected() = currentRoleFlag == 1
}
