/*
 * A LiveEntranceStyle variant that carries only a nullable avatar URL.
 */
package com.torveria.duapp.modules.router.model

data class BreathLiveEntranceStyle(
    val avatarUrl: String?
) : LiveEntranceStyle()
