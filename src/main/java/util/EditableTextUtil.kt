package util

import android.text.Editable
import textutil.TextFormatUtils

/** The plain value of an edited, space-grouped number field (see TextFormatUtils.toPlainText). */
object EditableTextUtil {
    @JvmStatic
    fun toText(editable: Editable?): String = TextFormatUtils.toPlainText(editable)
}
