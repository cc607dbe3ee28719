/*
 * Mutable per-host connection-pool settings with fixed defaults, for example one concurrent
 * connection, 256 streams per HTTP/2 connection and a keepAliveDurationInServer of 60. A single
 * DEFAULT instance is shared, so any caller that changes it changes it for every holder.
 */
package com.torveria.duapp.libs.okhttp

import androidx.annotation.Keep

@Keep
class OkHostPoolConfig {
    var concurrentConnection = 1

    // 每个http2连接最大流数
    var maxStreamPerConnection = 256

    // server返回keepAliveTimeout
    var keepAliveDurationInServer: Long = 60

    // 同时建立连接的最大数量
    var concurrentConnects = 100
    var tcpKeepMax = 1
    var tcpIdleMin = 1
    var path: String = "/"


    override fun toString(): String {
        return "OkHostPoolConfig(concurrentConnection=$concurrentConnection, maxStreamPerConnection=$maxStreamPerConnection, keepAliveDurationInServer=$keepAliveDurationInServer, concurrentConnects=$concurrentConnects, tcpKeepMax=$tcpKeepMax, tcpIdleMin=$tcpIdleMin, path='$path')"
    }

    companion object {
        internal val DEFAULT = OkHostPoolConfig()
    }
}
