package textutil

/**
 * The text of a formatted input field (bank card or mobile number, grouped with spaces by its
 * watcher) as the plain value that is sent: whitespace removed, null as "".
 */
object TextFormatUtils {
    @JvmStatic
    fun toPlainText(text: CharSequence?): String = text?.toString()?.filterNot { it.isWhitespace() } ?: ""
}

/** The field's plain value, see [TextFormatUtils.toPlainText]. */
fun CharSequence?.text(): String = TextFormatUtils.toPlainText(this)
