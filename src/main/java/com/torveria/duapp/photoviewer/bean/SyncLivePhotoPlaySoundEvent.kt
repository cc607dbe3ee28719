package com.torveria.duapp.photoviewer.bean

import com.torveria.duapp.common.event.SCEvent

/**
 * Description : 控制同图动图音声开关事件
 */
data class SyncLivePhotoPlaySoundEvent(
    val enablePlaySound: Boolean
) : SCEvent()
