/*
 * Room entity mapping one followed user to a row of prv_following_user; start and end are Ignore
 * fields kept only in memory, never stored.
 */
package com.torveria.duapp.modules.router.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique uk_user index permits at most one row per userId.
 */
@Entity(
    tableName = "prv_following_user",
    indices = [Index(name = "uk_user", value = ["userId"], unique = true)])
/**
 * With autoGenerate, an id of 0 lets Room assign the key on insert.
 */
data class FollowingUser(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    /**
     * 用户ID
     */
    var userId: String = "",
    /**
     * 用户名称
     */
    var userName: String? = null,
    /**
     * 用户头像
     */
    var icon: String? = null,
    /**
     * 审核标识
     */
    var vIcon: String? = null,
    /**
     * 性别
     */
    var sex: Int = 1,
    /**
     * 排序
     */
    var sort: String = "#",
    /**
     * 首字母
     */
    var letter: String = "#",
    /**
     * 全拼
     */
    var spelling: String = "#",
    /**
     * 首字母映射
     */
    var mapping: String = "",
    /**
     * 全拼
     */
    var spelling0: String = "#",
    /**
     * 首字母映射
     */
    var mapping0: String = "A",
    @Ignore
    var start: Int = 0,
    @Ignore
    var end: Int = 0
)
