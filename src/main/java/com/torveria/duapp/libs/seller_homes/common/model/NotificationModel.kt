/*
 * Plain data class carrying five nullable strings that describe a notification.
 */
package com.torveria.duapp.libs.seller_homes.common.model

data class NotificationModel(val od: String?, val msgId: String?, val routerUrl: String?, val userId: String?, val agentId: String?) {

    /**
     * Prints every field, and null values appear as the text null.
     */
    override fun toString(): String {
        return "NotificationModel(od=$od, msgId=$msgId, routerUrl=$routerUrl, userId=$userId, agentId=$agentId)"
    }
}
