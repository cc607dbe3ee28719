/*
 * Watches connectivity through a ConnectivityManager callback registered as soon as the helper is
 * built, and hands changes to a NetworkChangeListener. On API 26 and above the callbacks arrive on
 * the main-thread Handler; below that, they arrive on the system's callback thread, but dispatch
 * is still posted to the main looper. The static lastNetworkInfo is shared by every callback and
 * dedupes updates by network type. A lost network is handled with a delayed runnable instead of an
 * immediate one. If registration fails, the error is only logged and no updates are delivered.
 */
package com.torveria.duapp.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.NetworkChangeListener
import app.log2.AppLogger

@SuppressLint("MissingPermission")
class NetworkChangeHelper(context: Context, listener: NetworkChangeListener) {
    @JvmField
    var connectivityManager: ConnectivityManager? = null
    @JvmField
    var networkRequest: NetworkRequest? = null
    @JvmField
    var networkCallback: ConnectivityCallback? = null
    lateinit var listener: (NetworkInfo?) -> Unit

    init {
        // One main-looper Handler serves both as the callback thread on newer APIs and as the
        // target of every posted dispatch.
        val handler = Handler(Looper.getMainLooper())
        try {
            if (connectivityManager == null) {
                connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                networkRequest = NetworkRequest.Builder().build()
                networkCallback = ConnectivityCallback(connectivityManager, listener, handler)
            }
            val request = networkRequest
            if (request != null) {
                val callback = networkCallback
                if (callback != null) {
                    // The Handler overload of registerNetworkCallback only exists from API 26.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        connectivityManager?.registerNetworkCallback(request, callback, handler)
                    } else {
                        connectivityManager?.registerNetworkCallback(request, callback)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures such as a missing network-state permission or a null service end up here,
            // leaving no callback registered.
            AppLogger.logError("NetworkChangeHelper register error!", e)
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: NetworkChangeHelper? = null
        /**
         * Static, so it survives across helper instances. Only its type field is ever compared.
         */
        @JvmField
        var lastNetworkInfo: NetworkInfo? = null
    }

    class ConnectivityCallback(@JvmField val connectivityManager: ConnectivityManager?,
                               listener: NetworkChangeListener,
                               @JvmField val handler: Handler) : ConnectivityManager.NetworkCallback() {

        @JvmField
        val listener: (NetworkInfo?) -> Unit = { listener.invoke(it) }

        override fun onAvailable(network: Network) {
            val activeNetwork = try {
                connectivityManager?.activeNetworkInfo
            } catch (e: Exception) {
                null
            }
            // Only the network type is compared. Switching from one Wi-Fi network to another
            // dispatches nothing, while going from no record to mobile data does. If the active
            // network is null, the delayed-lost path runs.
            if (lastNetworkInfo?.type != activeNetwork?.type) {
                dispatchNetworkInfo(activeNetwork)
            }
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            val activeNetwork = try {
                connectivityManager?.activeNetworkInfo
            } catch (e: Exception) {
                null
            }
            if (lastNetworkInfo?.type != activeNetwork?.type) {
                dispatchNetworkInfo(activeNetwork)
            }
        }

        override fun onLost(network: Network) {
            // Always dispatches null without checking or clearing lastNetworkInfo, so a later
            // network of the same type as before is not dispatched by onAvailable.
            dispatchNetworkInfo(null)
        }

        fun dispatchNetworkInfo(networkInfo: NetworkInfo?) {
            if (networkInfo == null) {
                // 断网时延迟两秒再处理
                handler.postDelayed(retryRunnable, 2000)
            } else {
                // Recorded at once, so the onCapabilitiesChanged that follows onAvailable posts nothing more.
                lastNetworkInfo = networkInfo
                handler.post(NetworkCallbackRunnable(0, this, networkInfo))
            }
        }

        @JvmField
        val retryRunnable = DispatchRunnable(this, 0)
    }
}
