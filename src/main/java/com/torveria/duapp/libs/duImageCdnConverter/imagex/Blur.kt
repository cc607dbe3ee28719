package com.torveria.duapp.libs.duImageCdnConverter.imagex

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/** Gaussian blur of an image template; ImagexUrlBuilder clamps sigma to 1..50. */
@Keep
class Blur {
    @JSONField(name = "sigma")
    var sigma = 0f
}
