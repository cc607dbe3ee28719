package com.torveria.duapp.libs.duImageCdnConverter.imagex

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/** Rotation of an image template, in degrees. */
@Keep
class Rotate {
    @JSONField(name = "angle")
    var angle = 0f
}
