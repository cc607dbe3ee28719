package com.torveria.duapp.libs.duImageCdnConverter.imagex

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/** Brightness change of an image template, -100..100. */
@Keep
class Bright {
    @JSONField(name = "bright")
    var bright = 0f
}
