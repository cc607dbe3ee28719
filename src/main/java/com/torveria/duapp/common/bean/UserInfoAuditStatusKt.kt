/*
 * Extension helpers that add a pending-review entry to a UsersModel's auditStatus list, keeping at
 * most one entry per audit type; the avatar, nickname and signature helpers each build an entry
 * with a fixed message and pass it to addAuditStatus.
 */
@file:JvmName("UserInfoAuditStatusKt")

package com.torveria.duapp.common.bean

fun UsersModel.addAuditStatus(status: UserInfoAuditStatus) {
    if (auditStatus?.getAuditStatus(status.type) != null) {
        //如果已经加入直接返回
        return
    }
    if (auditStatus == null) {
        auditStatus = ArrayList()
    }
    //防止强转失败
    if (auditStatus !is ArrayList<*>) {
        val list = ArrayList<UserInfoAuditStatus>()
        list.addAll(auditStatus!!)
        auditStatus = list
    }
    auditStatus!!.add(status)
}

fun UsersModel.addAvatarAuditStatus() {
    addAuditStatus(UserInfoAuditStatus(type = UserInfoAuditType.AVATAR,"头像审核中，审核通过后将自动生效"))
}

fun UsersModel.addNickNameAuditStatus() {
    addAuditStatus(UserInfoAuditStatus(type = UserInfoAuditType.NICKNAME,"审核中，审核通过后将自动生效"))
}

fun UsersModel.addSignatureAuditStatus() {
    addAuditStatus(UserInfoAuditStatus(type = UserInfoAuditType.SIGNATURE,"审核中，审核通过后将自动生效"))
}

/**
 * Returns the first entry with the given type, or null if there is none; addAuditStatus relies on
 * this to skip duplicates.
 */
fun List<UserInfoAuditStatus>.getAuditStatus(auditType: Int): UserInfoAuditStatus? {
    return this.firstOrNull { it.type == auditType }
}
