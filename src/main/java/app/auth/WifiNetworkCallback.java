/*
 * Handles network callbacks on the NetworkHelper singleton. A cellular network is stored and
 * passed to the listener, any other network or a failure yields null, and a lost network sets a
 * flag.
 */
package app.auth;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import network.NetworkSwitcher.NetworkAvailableListener;

/**
 * 获取网络回调
 */

public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkHelper manager;
    public final NetworkHelper.NetworkResultCallback callback;

    /**
     * The listener is kept as a NetworkResultCallback and cast back to NetworkAvailableListener in
     * each callback.
     */
    public WifiNetworkCallback(NetworkHelper manager,
                               NetworkAvailableListener callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onAvailable(Network network) {
        try {
            //获得当前网络信息
            NetworkCapabilities capabilities = manager.connectivityManager
                    .getNetworkCapabilities(network);
            //使用蜂窝网络连接
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                manager.network = network;
                ((NetworkAvailableListener) callback).onNetworkAvailable(network);
                manager.lost = false;
            } else {
                LogUtils.logInfo("WifiNetworkUtils", "切换失败，未开启数据网络");
                manager.network = null;
                ((NetworkAvailableListener) callback).onNetworkAvailable(null);
                // Relies on the caller having stored this callback in manager.networkCallback
                // before registering it.
                manager.connectivityManager.unregisterNetworkCallback(manager.networkCallback);
            }
        } catch (Exception e) {
            // Covers null capabilities or a null connectivityManager, both of which throw here;
            // the listener still gets null.
            e.printStackTrace();
            manager.network = null;
            ((NetworkAvailableListener) callback).onNetworkAvailable(null);
        }
    }

    @Override
    public final void onLost(Network network) {
        manager.lost = true;
    }
}
