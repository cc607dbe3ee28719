/*
 * Takes the difference between the first-frame timestamp and startRecognition's start time, and
 * passes it with bizCode and createTime as community_speech_recognizer_first_frame to
 * BM.community().report.
 */
package com.torveria.duapp.libs.duSpeechRecognizer

import com.torveria.duapp.libs.bpm.BM

internal class StartRecognitionFirstFrameHandler(
    private val startTime: Long,
    private val manager: RecognitionManager
) : (Long) -> Unit {

    override fun invoke(firstFrameTimestamp: Long) {
        val duration = firstFrameTimestamp - startTime
        BM.community().report(
            "community_speech_recognizer_first_frame",
            hashMapOf(
                "bizcode" to manager.bizCode,
                "createtime" to manager.createTime.toString(),
                "duration" to duration.toString()
            )
        )
    }
}
