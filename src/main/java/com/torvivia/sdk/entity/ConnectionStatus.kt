package com.torvivia.sdk.entity

enum class ConnectionStatus {

    NONE,

    CONNECTING, CONNECTED,

    AUTHING,    // authenticating to torvivia - 正在登录
    UN_AUTH,    // 未登录
    AUTHED,     // 已登录

    SYNCING,    // 正在拉取数据

    DISCONNECT,
    KICK_OUT,
    ;

    /**
     * These checks rely on declaration order, so AUTHING and UN_AUTH count as connected but not
     * authed.
     */
    fun isConnected(): Boolean {
        return this in CONNECTED..SYNCING
    }

    fun isDisconnected(): Boolean {
        return this == DISCONNECT
    }

    // A property, as its Kotlin callers read it; Java calls isAuthed().
    val isAuthed: Boolean
        get() = this in AUTHED..SYNCING

}
