@file:JvmName("ParamsHelperKt")

package com.torveria.duapp.common.helper

import com.torveria.duapp.common.helper.net.ParamsBuilder

fun addParam(key: String, value: String?, builder: ParamsBuilder): ParamsBuilder =
    ParamsUtilsKt.addParam(key, value, builder)
