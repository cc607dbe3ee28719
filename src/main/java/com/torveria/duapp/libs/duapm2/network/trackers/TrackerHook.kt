package com.torveria.duapp.libs.duapm2.network.trackers

/**
 * A traced connection's byte counter, handed to app.brabevik.HttpTransactionRecorder: bytes is
 * what the connection has counted so far (the request line and headers when the recorder reads it).
 */
interface TrackerHook {
    val bytes: Long
}
