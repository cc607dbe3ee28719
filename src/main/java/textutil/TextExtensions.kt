package textutil

import android.text.Editable
import configutil.ConfigFormatter

/** The number followed by the text, e.g. 12 and "期" give "12期" (ConfigFormatter.concat). */
fun Int?.concatIntAndText(text: String): String = ConfigFormatter.concat(this, text)

/** The field's text without the spaces that digit grouping puts in; "" for none. */
fun Editable?.text(): String = TextFormatUtils.toPlainText(this)
