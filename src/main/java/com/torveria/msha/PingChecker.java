/*
 * Reachability test used to decide whether the device's network works before an IP is postponed.
 */
package com.torveria.msha;

import java.io.IOException;
import java.net.InetAddress;

public final class PingChecker {
    public static boolean isReachable2(String ipAddress) throws IOException, InterruptedException {
        // 先使用InetAddress检查IP是否可达
        InetAddress inetAddress = InetAddress.getByName(ipAddress);

        // Waits up to 3000 ms; getByName resolves a host name first, but takes an IP literal as
        // is.
        if (inetAddress.isReachable(3000)) {
            return true; // 如果可达，直接返回true
        }

        // 如果InetAddress方式失败，根据是否有":"判断IPv6地址，准备ping命令
        String pingCommand = "ping -c 1 " + ipAddress; // IPv4的ping命令
        if (ipAddress.contains(":")) { // IPv6的检测
            pingCommand = "ping6 -c 1 " + ipAddress; // 适用于IPv6的ping命令
        }

        // The fallback sends a single echo through the system ping, or ping6 when the address
        // contains a colon; "2001:db8::1", for example, selects ping6.
        Process process = Runtime.getRuntime().exec(pingCommand);
        try {
            // Blocks until ping exits, which can take far longer than the 3-second check; an
            // interrupt propagates as InterruptedException.
            process.waitFor();

            return process.exitValue() == 0; // 返回ping的结果
        } finally {
            // Runs even after waitFor is interrupted, so the child process and its pipes are
            // released.
            process.destroy();
            process.getOutputStream().close();
            process.getInputStream().close();
            process.getErrorStream().close();
        }
    }

}
