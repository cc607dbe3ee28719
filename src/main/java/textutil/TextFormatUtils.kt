package textutil

/** Text as typed, less the grouping that formatting watchers add. */
object TextFormatUtils {
    /** The text without any whitespace, e.g. "6222 0212 3456" gives "622202123456"; null gives "". */
    @JvmStatic
    fun toPlainText(text: CharSequence?): String =
        text?.filterNot { it.isWhitespace() }?.toString() ?: ""
}
