/*
 * Holds one Gson, built on the first read of gson and shared after that.
 */
package com.torveria.duapp.libs.okhttp.internal

import com.google.gson.Gson

object JsonHelper {
    private val gsonLazy = lazy { Gson() }
    val gson get() = gsonLazy.value
}
