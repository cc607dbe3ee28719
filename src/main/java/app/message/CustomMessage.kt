/*
 * Holds an immutable custom push message in which every field is nullable or defaulted, so an
 * instance can be built with no arguments. platform is a Byte that defaults to 0.
 */
package app.message

data class CustomMessage(
        val messageId: String? = null,
        val extra: String? = null,
        val content: String? = null,
        val contentType: String? = null,
        val title: String? = null,
        val senderId: String? = null,
        val appId: String? = null,
        val platform: Byte = 0,
        val channelId: String? = null,
        val category: String? = null,
) {
    /**
     * The text is labelled DuCustomMessage and prints content under the key "message", so log
     * output does not match the property names.
     */
    override fun toString(): String {
        return "DuCustomMessage(" +
                "messageId=$messageId, " +
                "extra=$extra, " +
                "message=$content, " +
                "contentType=$contentType, " +
                "title=$title, " +
                "senderId=$senderId, " +
                "appId=$appId, " +
                "platform=$platform, " +
                "channelId=$channelId, " +
                "category=$category)"
    }
}
