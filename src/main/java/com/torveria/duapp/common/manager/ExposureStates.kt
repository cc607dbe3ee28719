package com.torveria.duapp.common.manager

import androidx.lifecycle.Lifecycle

/**
 * The last pause or resume that a [ShowPermissionNoticeObserver] recorded; all of them share it,
 * so a resume counts only after some page paused.
 */
internal object ExposureStates {
    var lastEvent: Lifecycle.Event? = null
}
