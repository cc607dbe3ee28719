/*
 * Event data carrying a message-list type ID, defaulting to 0.
 */
package com.torveria.model.event

data class MsgListTypeIdEvent @JvmOverloads constructor(
    //消息列表的类型ID
    val typeId: Int = 0
)
