package com.torveria.duapp.modules.financialstagesdk.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Facts about the host app and its network that finance requests carry: the app's id and package,
 * its distribution channel, the network type and the device's IPv4 address.
 */
object ApplicationIdHelper {

    /** The host's application id; empty when no context is known yet. */
    @JvmStatic
    fun getApplicationId(context: Context?): String = context?.packageName.orEmpty()

    @JvmStatic
    fun getAppId(context: Context?): String = getApplicationId(context)

    @JvmStatic
    fun getAppPackageName(context: Context?): String = context?.packageName.orEmpty()

    /** The channel the manifest names in its "CHANNEL" meta-data; empty when it names none. */
    @JvmStatic
    fun getChannel(context: Context?): String {
        context ?: return ""
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get("CHANNEL")?.toString().orEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /** "WIFI", "MOBILE", "ETHERNET", "OTHER", or "NONE" when there is no active network. */
    @JvmStatic
    fun getNetworkType(context: Context?): String {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return "NONE"
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "NONE"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "OTHER"
        }
    }

    /** The first IPv4 address of an interface that is up and not loopback; empty when none. */
    @JvmStatic
    fun getInetIp(context: Context?): String {
        return try {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address }
                ?.hostAddress.orEmpty()
        } catch (e: Exception) {
            ""
        }
    }
}
