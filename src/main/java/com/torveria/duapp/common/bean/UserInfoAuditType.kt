/*
 * Defines the audit type codes stored in UserInfoAuditStatus.type; with source retention the
 * annotation leaves no trace at runtime.
 */
package com.torveria.duapp.common.bean

/**
 * @Description 审核类型
 */
@Retention(AnnotationRetention.SOURCE)
annotation class UserInfoAuditType {
    companion object {
        /**
         * 头像
         */
        const val AVATAR = 1

        /**
         * 昵称
         */
        const val NICKNAME = 2

        /**
         * 个人简介
         */
        const val SIGNATURE = 3
    }
}
