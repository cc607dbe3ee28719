/*
 * Carries a pushed notification whose text fields default to null and notifyId to 0.
 */
package app.message

/**
 * 推送下发消息对象
 */
data class NotificationMessage(
        val msgId: String? = null,
        val notificationContent: String? = null,
        var notificationExtras: String? = null,
        val notifyId: Int = 0,
){
    /**
     * notificationExtras is a var, so this text shows its value at the time of the call.
     */
    override fun toString(): String {
        return "DuNotificationMessage(" +
                "msgId=$msgId, " +
                "notificationContent=$notificationContent, " +
                "notificationExtras=$notificationExtras, " +
                "notifyId=$notifyId)"
    }
}
