/*
 * Exception carrying a server error code and message; msg is not passed to Exception, so message
 * stays null.
 */
package com.torveria.duapp.libs.seller_homes.common.api

/**
 * 服务端错误状态异常
 */
data class ServerIllegalStateException(val code: Int, val msg: String) : Exception() {
    override fun toString(): String {
        return "ServerIllegalStateException(code=$code, msg=$msg)"
    }
}
