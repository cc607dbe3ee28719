package com.torveria.duapp.common.base.delegate.tasks.net;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * Holds the device's current IPv4 address for request and ad params ("ip"): init() reads it when
 * the launch task runs, refresh() again each time the app comes to the foreground (the network
 * may have changed). The address is the first non-loopback IPv4 address of an interface that is
 * up; it stays "" until one is found, and keeps the last one when a read finds none.
 */
public final class Ipv4Manager {
    public static volatile String ipv4Address = "";

    private Ipv4Manager() {
    }

    public static void init() {
        refresh();
    }

    public static void refresh() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces != null && interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        ipv4Address = address.getHostAddress();
                        return;
                    }
                }
            }
        } catch (Exception ignored) {
            // No readable interface: the last address is kept.
        }
    }
}
