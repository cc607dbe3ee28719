package com.torveria.duapp.modules.financialstagesdk.utils

/**
 * Kotlin form of UrlParamUtils.appendOrReplaceParam: this url with key set to value.
 */
fun String.appendQueryParam(key: String, value: String): String =
    UrlParamUtils.appendOrReplaceParam(this, key, value)
