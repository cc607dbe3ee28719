package com.torveria.duapp.modules.share

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One item of a share panel: its icon (a drawable id, or a URL that wins when set), its label (a
 * string id, or text), the platform a click shares to, and an optional corner flag.
 */
@Parcelize
data class ShareIconBean(
    var iconRes: Int = 0,
    var platformRes: Int = 0,
    var platform: Int = 0,
    var iconUrl: String? = null,
    var platformText: String? = null,
    var flagText: String? = null,
    var shareRightFlagBean: ShareRightFlagBean? = null
) : Parcelable
