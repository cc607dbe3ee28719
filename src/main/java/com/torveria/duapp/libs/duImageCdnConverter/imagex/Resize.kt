package com.torveria.duapp.libs.duImageCdnConverter.imagex

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/** Resize of an image template; with keepratio, mode "contain" (or none) fits inside the box. */
@Keep
class Resize {
    @JSONField(name = "width")
    var width = 0

    @JSONField(name = "height")
    var height = 0

    @JSONField(name = "keepratio")
    var isKeepratio = false

    @JSONField(name = "mode")
    var mode: String? = null
}
