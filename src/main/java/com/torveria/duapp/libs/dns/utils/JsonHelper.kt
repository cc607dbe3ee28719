/*
 * Holds one Gson instance, created on first access and shared by every caller through gson.
 */
package com.torveria.duapp.libs.dns.utils

import com.google.gson.Gson

object JsonHelper {
    @JvmField
    val gson: Lazy<Gson> = lazy {
        Gson()
    }

}
