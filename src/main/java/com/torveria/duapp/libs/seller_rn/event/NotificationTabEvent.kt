package com.torveria.duapp.libs.seller_rn.event

/**
 * Opens the message notification tab of the React pages.
 */
class NotificationTabEvent
