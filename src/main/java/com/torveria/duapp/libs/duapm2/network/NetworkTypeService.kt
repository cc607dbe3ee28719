/*
 * Keeps a process-wide label for the current connection type, set once when monitoring starts and
 * refreshed on each connectivity broadcast. startMonitoring stores the ConnectivityManager,
 * classifies the active network, then registers networkReceiver, which repeats the same
 * classification. Other classes read networkType and connectivityManager directly.
 */
package com.torveria.duapp.libs.duapm2.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

object NetworkTypeService {
    @JvmField
    var connectivityManager: ConnectivityManager? = null

    @JvmField
    var networkType: String = "unknown"

    @JvmStatic
    fun startMonitoring(context: Context) {
        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork = connectivityManager!!.activeNetworkInfo
        if (activeNetwork != null) {
            // Any active network that is not Wi-Fi, such as cellular, is labelled wwan.
            if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                networkType = "wifi"
            } else {
                networkType = "wwan"
            }
        } else {
            networkType = "unknwon"
        }
        context.registerReceiver(
            networkReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
        )
    }

    @JvmField
    val networkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Passes the broadcast to the analytics SDK's tracking hook before it is handled.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            // Relies on connectivityManager stored by startMonitoring, which is the only place
            // this receiver gets registered.
            val activeNetwork = connectivityManager!!.activeNetworkInfo
            if (activeNetwork != null) {
                if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                    networkType = "wifi"
                } else {
                    networkType = "wwan"
                }
            } else {
                networkType = "unknwon"
            }
        }
    }
}
