/*
 * Records one HTTP call for network usage statistics. start parses the URL, counts the tracker's
 * bytes against the host and builds an HttpTransaction with start time, client label and method.
 * recordRequestHeaders adds the header bytes, and callers fill requestBodyBytes and
 * responseBodyBytes. markSuccess or finish then stamps the end time and hands the transaction to
 * NetworkUsage. asRequest and asResponse build body listeners around this same recorder, and start
 * must run before recordRequestHeaders, which reads transaction whenever url is set.
 */
package app.brabevik

import app.network.NetworkUsage
import clock.HybridClock
import com.torveria.duapp.libs.duapm2.network.model.HttpTransaction
import com.torveria.duapp.libs.duapm2.network.trackers.TrackerHook
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.net.URLDecoder

class HttpTransactionRecorder {

    var url: HttpUrl? = null

    fun asRequest(): RequestBodyListener {
        return RequestBodyListener(this)
    }

    fun asResponse(): ResponseBodyListener {
        return ResponseBodyListener(this)
    }

    fun start(urlStr: String, method: String, tracker: TrackerHook) {
        //url统计
        url = urlStr.toHttpUrlOrNull()
        // If the URL does not parse, transaction stays unset, and markSuccess or finish then
        // record nothing.
        url?.let {
            NetworkUsage.instance.addTx(tracker.bytes, it.host)
            //url详情
            var path = it.encodedPath
            // Only a loopback host has its path URL-decoded; every other host keeps the encoded
            // path.
            if ("127.0.0.1" == it.host) {
                path = URLDecoder.decode(path)
            }
            transaction = HttpTransaction(it.host, path)
            transaction.callStartTime = HybridClock.now()
            transaction.httpClient = "httpUrlConnection"
            transaction.method = method
        }
    }

    var requestBodyBytes: Long = 0
    var responseBodyBytes: Long = 0
    var finished: Boolean = false
    lateinit var transaction: HttpTransaction

    fun markSuccess() {
        if (::transaction.isInitialized) transaction.isSuccess = true
        finish()
    }

    fun recordRequestHeaders(httpInterceptorImpl: TrackerHook) {
        url?.let {
            NetworkUsage.instance.addTx(httpInterceptorImpl.bytes, it.host)
            transaction.requestHeadersBytes = httpInterceptorImpl.bytes
        }
    }

    fun finish() {
        // With no transaction built, the byte counters are not copied and nothing is recorded.
        if (!::transaction.isInitialized) return
        transaction.requestBodyBytes = requestBodyBytes
        transaction.responseBodyBytes = responseBodyBytes
        // The end time and the recording happen once, while a later call still overwrites the byte
        // counts on the already recorded object.
        if (!finished) {
            transaction.callEndTime = HybridClock.now()
            NetworkUsage.instance.recordTransaction(transaction)
        }
        finished = true
    }
}
