/*
 * Reports the active connection type, and probes a host first with InetAddress reachability and
 * then, if that fails, with a one-packet system ping.
 */
package app.apm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.report2.BiReporter;

import java.io.IOException;
import java.net.InetAddress;

public final class NetworkUtils2 {

    /**
     * The active network's type as ConnectivityManager numbers it (1 Wi-Fi, 0 mobile, ...), -1
     * when there is no connected network.
     */
    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is treated the same as having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }

    public static void pingHost(int timeout, String host) throws IOException {
        // isReachable takes milliseconds, so a zero or negative timeout becomes one second.
        if (timeout <= 0) {
            timeout = 1000;
        }
        // A name that cannot be resolved throws UnknownHostException, an IOException, before any
        // probe runs.
        InetAddress address = InetAddress.getByName(host);
        boolean reachable = false;
        try {
            reachable = address.isReachable(timeout);
        } catch (IOException e) {
            throw e;
        } catch (Throwable th) {
            BiReporter.reportThrowable("InetAddressNPE", th);
        }
        if (reachable) {
            return;
        }
        String pingCommand = "ping -c 1 " + host;
        // IPv6 hosts need ping6
        String command = host.contains(":") ? "ping6 -c 1 ".concat(host) : pingCommand;
        Process process = Runtime.getRuntime().exec(command);
        try {
            process.waitFor();
        } catch (InterruptedException ignored) {
        }
        try {
            // The exit code is discarded; exitValue throws IllegalThreadStateException if the ping
            // is still running, as it can be after an interrupted wait.
            process.exitValue();
        } finally {
            // These steps run even when exitValue throws, so the child's pipes are always closed
            // and the process destroyed.
            process.getOutputStream().close();
            process.getInputStream().close();
            process.getErrorStream().close();
            process.destroy();
        }
    }
}
