package app.auth

import com.torveria.duapp.common.extension.PreferenceProperty
import java.net.Inet6Address
import java.net.InetAddress
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Tells IP literals from host names (the DNS layer uses it to skip resolving literals), and makes
 * MMKV-backed property delegates.
 */
object IpValidator {
    private val IPV4 = Regex("""^((25[0-5]|2[0-4]\d|1\d\d|[1-9]?\d)\.){3}(25[0-5]|2[0-4]\d|1\d\d|[1-9]?\d)$""")

    /** The four bytes of an IPv4 literal such as "10.0.0.1", or null for anything else. */
    @JvmStatic
    fun parseIpv4Address(host: String?): ByteArray? {
        if (host == null || !IPV4.matches(host)) return null
        return host.split('.').map { it.toInt().toByte() }.toByteArray()
    }

    /** True for an IPv6 literal, with or without brackets; never resolves a name. */
    @JvmStatic
    fun isIpv6Address(host: String?): Boolean {
        if (host == null || !host.contains(':')) return false
        val literal = host.removePrefix("[").removeSuffix("]")
        if (literal.any { !(it.isLetterOrDigit() || it == ':' || it == '.' || it == '%') }) return false
        return try {
            InetAddress.getByName(literal) is Inet6Address
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun isIpv6(host: String): Boolean = isIpv6Address(host)

    /** "ipv4" or "ipv6" for an IP literal, null for a host name. */
    @JvmStatic
    fun getIpType(host: String): String? = when {
        parseIpv4Address(host) != null -> "ipv4"
        isIpv6Address(host) -> "ipv6"
        else -> null
    }

    /** A property stored in MMKV under key (in the store named name, or the default store). */
    @JvmStatic
    @JvmOverloads
    fun <T : Any> createPreferenceProperty(default: T, key: String, name: String? = null): ReadWriteProperty<Any?, T> {
        val stored = PreferenceProperty(key, name, default)
        return object : ReadWriteProperty<Any?, T> {
            @Suppress("UNCHECKED_CAST")
            override fun getValue(thisRef: Any?, property: KProperty<*>): T = stored.getValue(thisRef ?: this, property) as T

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
                stored.setValue(thisRef ?: this, property, value)
            }
        }
    }
}
