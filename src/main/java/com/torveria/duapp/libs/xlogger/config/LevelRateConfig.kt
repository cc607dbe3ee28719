package com.torveria.duapp.libs.xlogger.config

import androidx.annotation.Keep

/** Upload rate (0..1) by log level name, e.g. "error" to 1.0; a level not listed is not uploaded. */
@Keep
class LevelRateConfig : LinkedHashMap<String, Float>()
