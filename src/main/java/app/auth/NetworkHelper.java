/*
 * Keeps one process-wide holder for the ConnectivityManager and for the network state that
 * WifiNetworkCallback writes: the chosen network, the registered callback and a lost flag.
 */
package app.auth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

/**
 * <p>
 * 用于操作 Wi-Fi 网络的帮助类。
 * <p>
 * 单例模式
 */

public final class NetworkHelper {

    public static volatile NetworkHelper instance;

    /**
     * {@link ConnectivityManager} 实例引用
     */
    public ConnectivityManager connectivityManager;

    /**
     * {@link ConnectivityManager.NetworkCallback} 引用
     */
    public WifiNetworkCallback networkCallback;

    public Network network;

    /**
     * 当前网络是否丢失
     */
    public boolean lost;

    public static NetworkHelper getInstance(Context context) {
        // Double-checked locking; the volatile field makes the fully built helper visible to other
        // threads. The context is used only on the first call, and if getSystemService fails the
        // helper is still published with a null connectivityManager.
        if (instance == null) {
            synchronized (NetworkHelper.class) {
                if (instance == null) {
                    NetworkHelper manager = new NetworkHelper();

                    // 获取ConnectivityManager引用
                    try {
                        manager.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    instance = manager;
                }
            }
        }

        return instance;
    }

    public interface NetworkResultCallback {
    }

}
