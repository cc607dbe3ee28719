/*
 * Turns gateway messages into RecognitionResult values. parseBytes checks a binary frame's
 * lengths, reads a big-endian payload size and routes on the high nibble of the second byte. JSON
 * payloads and plain text go through parseResponse. Short, blank or unparseable input becomes
 * Empty instead of throwing.
 */
package com.torveria.duapp.libs.duSpeechRecognizer

import org.json.JSONObject

/**
 * 响应解析器
 */
class ResponseParser: MessageParser {
    override fun parse(text: String) = parseResponse(text)

    /**
     * 解析 WebSocket 帧数据
     */
    override fun parseBytes(data: ByteArray): RecognitionResult {
        // Frames under four bytes are treated as carrying no result.
        if (data.size < 4) return  RecognitionResult.Empty

        // 获取 header 大小
        val headerSize = (data[0].toInt() and 0x0F) * 4

        // 真正数据的起始位置
        val payloadStart = headerSize + 4     // 4 = payload size(4)
        // Example: a low nibble of 1 in the first byte gives headerSize 4, so the size field is
        // bytes 4–7 and payloadStart is 8.
        if (data.size < payloadStart) return RecognitionResult.Empty

        // Message Type：0x9=FULL_SERVER_RESPONSE, 0xF=ERROR_MESSAGE
        val messageType = (data[1].toInt() and 0xFF) shr 4

        // payload size
        val payloadSize = ((data[headerSize].toInt() and 0xFF) shl 24) or
                ((data[headerSize + 1].toInt() and 0xFF) shl 16) or
                ((data[headerSize + 2].toInt() and 0xFF) shl 8) or
                (data[headerSize + 3].toInt() and 0xFF)

        // With payloadStart 8 and a declared size of 10, the frame needs at least 18 bytes; a
        // truncated frame yields Empty.
        val payloadEnd = payloadStart + payloadSize
        if (data.size < payloadEnd) {
            return RecognitionResult.Empty
        }

        // payload 真正的内容
        val payload = data.copyOfRange(payloadStart, payloadEnd)

        return when (messageType) {
            0x9 -> {
                val jsonStr = String(payload, Charsets.UTF_8)
                parseResponse(jsonStr)
            }
            0xF -> {
                val errorMsg = String(payload, Charsets.UTF_8)
                RecognitionResult.Error(errorMsg)
            }
            else -> RecognitionResult.Empty
        }
    }

    fun parseResponse(text: String): RecognitionResult {
        if (text.isBlank()) return  RecognitionResult.Empty

        // Any parsing failure, such as a non-integer code, is caught and reported as Empty.
        return try {
            val json = JSONObject(text)

            // 检查结束消息
            if (json.has("type") && json.getString("type") == "end") {
                return RecognitionResult.End
            }

            // 检查错误码
            if (json.has("code")) {
                val code = json.getInt("code")
                // A zero code returns Empty before any result object in the same message is read.
                if (code == 0) {
                    return RecognitionResult.Empty
                }

                val message = json.optString("message", "")
                val errorMsg = when (code) {
                    4000 -> "协议错误"
                    4001 -> "音频格式错误"
                    4029 -> "连接限流: 服务过载"
                    4030 -> "传输包限流: 服务过载"
                    5000 -> "服务内部处理错误"
                    5100 -> "上游服务错误"
                    5101 -> "写上游服务错误"
                    5102 -> "读上游服务错误"
                    5103 -> "上游服务响应格式错误"
                    else -> "未知错误"
                }
                // Example: code 4029 with message "busy" becomes "[4029] 连接限流: 服务过载 (busy)".
                val fullErrorMsg = if (message.isNotBlank()) "$errorMsg ($message)" else errorMsg
                return RecognitionResult.Error("[$code] $fullErrorMsg")
            }

            // 解析识别结果
            val resultObj = json.optJSONObject("result")
            // A missing result object or text still gives a non-final Result with empty text, not
            // Empty.
            val result = resultObj?.optString("text", "") ?: ""
            val isFinal = resultObj?.optBoolean("isFinal", false) ?: false

            return RecognitionResult.Result(result, isFinal)

        } catch (e: Exception) {
            RecognitionResult.Empty
        }
    }
}
