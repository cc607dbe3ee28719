/*
 * Carries a nullable sound key and two notification flags, both defaulting to true.
 */
package com.torveria.duapp.modules.router.model

data class NotificationEffect(val soundKey : String?,
                              val enableSysNotification : Boolean = true,
                              val enableSoundAndVibrate : Boolean = true)
