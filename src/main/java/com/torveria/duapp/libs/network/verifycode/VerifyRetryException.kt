/*
 * Runtime exception that carries a retry flag, with a default code and message.
 */
package com.torveria.duapp.libs.network.verifycode

class VerifyRetryException(val retry: Boolean, val code: Int = -12345, val msg: String = "请完成验证码校验") : RuntimeException()
