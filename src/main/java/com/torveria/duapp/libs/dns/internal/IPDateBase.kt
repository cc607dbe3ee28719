/*
 * Keeps resolved addresses in a shared MMKV store whose keys expire on their own, and tracks a key
 * for the current network. A network listener refreshes that key and empties hostSet on every
 * change. resolveCachedAddress reads stored entries back, and the companion builds the key
 * formats.
 */
package com.torveria.duapp.libs.dns.internal

import com.torveria.duapp.libs.dns.network.NetworkMonitor
import com.tencent.mmkv.MMKV
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArraySet

class IPDateBase(private val networkMonitor: NetworkMonitor) {
    /**
     * The store is opened on the first getMmkv call, not when the object is built;
     * MULTI_PROCESS_MODE lets other processes open the same store.
     */
    private val mmkvLazy = lazy {
        val mmkv = MMKV.mmkvWithID("du_dns_ips", MMKV.MULTI_PROCESS_MODE)
        // stored addresses expire after 60 days
        mmkv.enableAutoKeyExpire(MMKV.ExpireInDay * 60)
        mmkv
    }

    fun getMmkv(): MMKV {
        return mmkvLazy.value
    }
    val hostSet = CopyOnWriteArraySet<String>()
    var networkKey = ""

    init {
        // Recomputed from the new current network on each change, and hostSet is emptied, so its
        // entries only cover one network.
        networkMonitor.listeners.add { _ ->
            networkKey = networkMonitor.getNetworkInfo(networkMonitor.currentNetwork).key
            hostSet.clear()
        }
    }


    /**
     * Returns the address stored under the first non-expired key whose text contains host, or null
     * if none does; getByName throws UnknownHostException when the stored text cannot be resolved.
     */
    fun resolveCachedAddress(host: String): InetAddress? {
        val keys = getMmkv().allNonExpireKeys() ?: emptyArray()
        for (key in keys) {
            if (key.contains(host)) {
                return InetAddress.getByName(getMmkv().decodeString(key, ""))
            }
        }
        return null
    }

    companion object {
        @JvmStatic
        fun buildKey(code: Int, host: String, ipType: String): String {
            return "$host-$code-$ipType"
        }

        @JvmStatic
        fun IPDateBase.buildFailedKey(host: String, ipType: String): String {
            return "failed-$host-$networkKey-$ipType"
        }
    }
}
