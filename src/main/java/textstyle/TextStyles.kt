package textstyle

import android.text.TextUtils

/** Text styles of single-line titles: the tail ellipsis. */
object TextStyles {
    @JvmField
    val ELLIPSIZE: TextUtils.TruncateAt = TextUtils.TruncateAt.END
}
