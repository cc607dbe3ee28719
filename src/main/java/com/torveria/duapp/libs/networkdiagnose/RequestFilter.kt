/*
 * Lists hosts, methods and paths for filtering requests; hosts default to loopback names, the
 * other lists to empty.
 */
package com.torveria.duapp.libs.networkdiagnose

import androidx.annotation.Keep

@Keep
data class RequestFilter(
    val hosts: List<String> = listOf("127.0.0.1", "localhost"),
    val methods: List<String> = emptyList(),
    val paths: List<String> = emptyList(),
)
