package com.torveria.duapp.libs.duapm2.network.okhttp

import app.network.NetworkUsage
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Request
import okhttp3.Response

/**
 * Counts the bytes of every OkHttp call by host into NetworkUsage: the request's headers and body
 * as sent, the response's headers and body as received. TrafficMonitor registers
 * [eventListenerFactory] once (under [lock], marking [registered]).
 */
object OkHttpTrafficTracker {
    @JvmField
    val lock = Any()

    @JvmField
    @Volatile
    var registered = false

    @JvmField
    val eventListenerFactory: EventListener.Factory = EventListener.Factory { TrafficListener() }

    private class TrafficListener : EventListener() {
        override fun requestHeadersEnd(call: Call, request: Request) {
            NetworkUsage.instance.addTx(request.headers.byteCount(), request.url.host)
        }

        override fun requestBodyEnd(call: Call, byteCount: Long) {
            NetworkUsage.instance.addTx(byteCount, call.request().url.host)
        }

        override fun responseHeadersEnd(call: Call, response: Response) {
            NetworkUsage.instance.addRx(response.headers.byteCount(), call.request().url.host)
        }

        override fun responseBodyEnd(call: Call, byteCount: Long) {
            NetworkUsage.instance.addRx(byteCount, call.request().url.host)
        }
    }
}
