package com.torveria.duapp.libs.duImageCdnConverter.imagex

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/** Rounded corners of an image template: radius, or the smaller of radius_x and radius_y. */
@Keep
class RoundCorner {
    @JSONField(name = "type")
    var type: String? = null

    @JSONField(name = "radius")
    var radius = 0

    @JSONField(name = "radius_x")
    var radius_x = 0

    @JSONField(name = "radius_y")
    var radius_y = 0
}
