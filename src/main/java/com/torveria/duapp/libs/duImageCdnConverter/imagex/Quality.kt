package com.torveria.duapp.libs.duImageCdnConverter.imagex

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/** Output quality of an image template: relative (q) wins when above 0, else absolute (Q). */
@Keep
class Quality {
    @JSONField(name = "relativeQuality")
    var relativeQuality = 0

    @JSONField(name = "absoluteQuality")
    var absoluteQuality = 0
}
