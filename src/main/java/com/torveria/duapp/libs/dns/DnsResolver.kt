/*
 * Declares the resolver contract: resolveRecord turns a host into a DnsRecord or throws
 * UnknownHostException, and updateAddress and cacheAddress take addresses back in; the nested
 * enums fill each record's mode, processor and cache-source fields.
 */
package com.torveria.duapp.libs.dns

import java.net.InetAddress
import java.net.UnknownHostException

interface DnsResolver {

    enum class Mode {
        NORMAL, FAST, NO_CACHE, NO_CACHE_HTTP
    }

    enum class Processor {
        UDP, LOCAL, HTTP
    }

    enum class CacheType {
        NONE, DISK, MEMORY, FALLBACK
    }

    @Throws(UnknownHostException::class)
    fun resolveRecord(host: String, urlDetail: String?, currentAddress: String, urlDetailEnabled: Boolean): DnsRecord

    fun updateAddress(host: String, address: InetAddress?, path: String?)

    fun cacheAddress(host: String, address: InetAddress, requestId: String?)

    class DnsResolverHolder {

    }
}
