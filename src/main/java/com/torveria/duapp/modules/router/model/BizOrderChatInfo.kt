/*
 * A mutable holder whose text fields start null and whose numeric fields start at zero until
 * callers set them.
 */
package com.torveria.duapp.modules.router.model

/**
 * @desc: 消息中心订单会话列表对应账号的展示信息
 */
class BizOrderChatInfo {
    /**
     * 账号头像
     */
    var avatar: String? = null

    /**
     * v标
     */
    var vIcon: String? = null

    /**
     * 名称
     */
    var name: String? = null

    /**
     * 最近更新的时间
     */
    var updateTimestamp: Long = 0

    /**
     * 消息摘要
     */
    var messageSummary: String? = null

    /**
     * Total of unread messages; defaults to 0.
     */
    var unreadCountTotal: Int = 0
}
