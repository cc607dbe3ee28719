/*
 * Face authentication channels keyed by the integer codes 1, 2 and 7, which are not consecutive,
 * so match on type.
 */
package com.torveria.duapp.modules.financialstagesdk

enum class FaceAuthChannel(val type: Int, val desc: String) {
    CHANNEL_FACE(1, "face++"),
    CHANNEL_WB_CLOUD(2, "腾讯云"),
    CHANNEL_MEG_H5(7, "旷视 H5")
}
