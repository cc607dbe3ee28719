package com.torveria.duapp.modules.router.model

/**
 * The style of a live-room entrance; each kind (such as BreathLiveEntranceStyle) adds its own
 * fields.
 */
abstract class LiveEntranceStyle
