package com.torveria.duapp.libs.duSpeechRecognizer

/**
 * 识别结果封装类
 */
sealed class RecognitionResult {
    /** 识别结束 */
    object End : RecognitionResult()

    /** 识别失败 */
    data class Error(val message: String) : RecognitionResult()

    /** 识别结果 */
    data class Result(val text: String, val isFinal: Boolean) : RecognitionResult()

    /** 空结果 */
    object Empty : RecognitionResult()
}
