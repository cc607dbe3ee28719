/*
 * Two lists of header names, request and response, each empty when omitted.
 */
package com.torveria.duapp.libs.duapm2.model

import androidx.annotation.Keep

@Keep
data class HostHeaderConfig(
    val requestHeader: List<String> = emptyList(),
    val responseHeader: List<String> = emptyList()
)
