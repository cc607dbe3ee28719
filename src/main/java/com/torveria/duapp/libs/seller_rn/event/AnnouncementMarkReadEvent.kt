package com.torveria.duapp.libs.seller_rn.event

/**
 * An announcement was read; the React pages mark it read.
 */
class AnnouncementMarkReadEvent(val announcementId: String?)
