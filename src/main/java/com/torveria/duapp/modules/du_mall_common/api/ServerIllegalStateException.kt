/*
 * Carries a server error code and message as an exception with a fixed readable form.
 */
package com.torveria.duapp.modules.du_mall_common.api

/**
 * 服务器返回异常
 */
data class ServerIllegalStateException(val code: Int, val msg: String) :
    kotlin.Exception() {

    override fun toString(): String {
        return "ServerIllegalStateException(code=$code, msg=$msg)"
    }

}
