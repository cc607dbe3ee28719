package com.torveria.duapp.modules.du_mall_common.views

/**
 * The voice view's player callback, which AudioPlayer's listeners report to: once prepared the
 * player starts (the view never sets playWhenReady), the countdown runs from the first audio
 * rendered, and completion or an error stops it.
 */
class ArrivalReminderConstants(private val view: CommonVoiceView) {

    fun onPrepared() {
        view.audioPlayer?.mediaPlayer?.start()
    }

    fun onRenderStart() {
        view.startCountDown()
    }

    fun onCompletion() {
        view.stopCountDown()
    }

    fun onError() {
        view.stopCountDown()
    }
}
