package com.torveria.duapp.modules.router.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(
    tableName = "prv_chat_conversation",
    indices = [Index("userId", name = "unique_user_conversation", unique = true), Index(
        "conversationId",
        name = "unique_id_conversation",
        unique = true
    )]
)
data class ChatConversation(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var ownerUserId: String = "",
    // 会话ID
    var conversationId: String = "",
    var userId: String = "",
    //会话名称
    var name: String? = null,
    //头像地址
    var avatar: String? = null,
    //V标地址
    var vIcon: String? = null,
    var nIcon: String? = null,
    // 最后发消息时间
    var updateTime: Long = 0,
    // 最后一条消息摘要
    var messageSummary: String? = null,
    // 草稿
    var draft: String? = null,
    // 最后一条消息序列号
    var lastMessageSeq: Int = 0,
    // 未读消息数
    var unreadCount: Int = 0,
    // 已读序列号
    var readSeq: Int = 0,
    // 会话类型
    var type: Int? = null,

    var lastMsgDirection: Int = 0,//会话最后一条消息的方向
    var hide: Int = 0,//是否隐藏会话
    var tagType: String? = "",//标记类型

    @Ignore
    var jumpUrl: String? = "",//消息跳转链接

    @Ignore
    var badgeType: String? = "",//徽章类型

    @Ignore
    var boxCode: String? = null,
    @Ignore
    var remindSwitch: Int = -1,
    @Ignore
    var formatTime: String? = ""//格式化后的时间
) : Serializable
