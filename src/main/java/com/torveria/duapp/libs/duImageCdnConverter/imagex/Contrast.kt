package com.torveria.duapp.libs.duImageCdnConverter.imagex

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/** Contrast change of an image template, -100..100. */
@Keep
class Contrast {
    @JSONField(name = "contrast")
    var contrast = 0f
}
