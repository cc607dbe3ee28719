/*
 * Resolves a host through the injected OkHttp Dns. An UnknownHostException becomes a result
 * holding its text.
 */
package com.torveria.duapp.libs.networkdiagnose.tasks

import androidx.annotation.Keep
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Callable
import okhttp3.Dns

internal class DnsTask(private val dns: Dns, private val host: String) : Callable<DnsTask.Result> {

    @Keep
    data class Result(
        val inetAddressList: List<InetAddress> = emptyList(),
        val throwable: String? = null
    ) {
        /**
         * Success means at least one address was returned.
         */
        fun success(): Boolean = inetAddressList.isNotEmpty()
    }

    override fun call(): Result {
        return try {
            Result(inetAddressList = dns.lookup(host))
        } catch (e: UnknownHostException) {
            Result(throwable = e.toString())
        }
    }
}
