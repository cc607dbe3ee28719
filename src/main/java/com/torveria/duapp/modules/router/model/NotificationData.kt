/*
 * Plain holder for a notification's title, content and ids; every field is nullable and has no
 * default.
 */
package com.torveria.duapp.modules.router.model

data class NotificationData(
    val title: String?,
    val content: String?,
    val messageId: String?,
    val userId: String?,            //uid
    val sessionId: String?          //sessionid
)
