/*
 * Immutable value holding a tab's id, title and integer priority.
 */
package com.torveria.duapp.modules.router.model

data class FollowTabInfo(
    /**
     * 标签ID
     */
    val tabId: String,
    /**
     * 标签名
     */
    val tabTitle: String,
    /**
     * 标签优先级
     */
    val tabPriority: Int
)
