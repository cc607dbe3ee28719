/*
 * Holds the recognizer's WebSocket settings, with a default for every field, including the default
 * protocol builder and ResponseParser.
 */
package com.torveria.duapp.libs.duSpeechRecognizer

import app.debug.HostManager

data class ServerConfig @JvmOverloads constructor(
    // ws地址
    val url: String = when(HostManager.hostIndex) {
        0 -> "wss://media-asr-gateway.example/media-asr-gateway/v1/asr"
        1 -> "wss://pre-media-asr-gateway.example/media-asr-gateway/v1/asr"
        else -> "wss://t1-media-asr-gateway-wss.example/media-asr-gateway/v1/asr"
    },
    val headers: Map<String, String> = emptyMap(), // 请求头（可选）
    val connectTimeout: Int = 3000,       // 连接超时时间（毫秒）
    val readTimeout: Int = 3000,          // 读取超时时间（毫秒）
    val enableAutoReconnect: Boolean = true,    // 是否启用自动重连
    // 默认构建协议的builder
    val messageBuilder: MessageBuilder = MessageBuilder(),
    // 默认解析协议的parser
    val messageParser: MessageParser = ResponseParser()
)
