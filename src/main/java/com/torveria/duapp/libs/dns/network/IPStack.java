/*
 * Checks whether a UDP socket can be connected toward a host on port 53, optionally bound to a
 * given Android network, returning true on success and false on any IOException. Connecting a
 * datagram socket sends no packet, so this only proves that an address and route exist. Type names
 * dual, IPv4-only and IPv6-only stacks.
 */
package com.torveria.duapp.libs.dns.network;

import android.net.Network;
import android.os.Build;

import com.torveria.duapp.libs.dns.utils.DuDnsLogger;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;

public final class IPStack {
    public static boolean probeConnectivity(String host, Network network) {
        try (DatagramSocket socket = new DatagramSocket()) {
            if (network != null) {
                // Network.bindSocket(DatagramSocket) exists only from API 22, so older releases
                // leave the socket on the default network.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    network.bindSocket(socket);
                }
            }
            socket.connect(InetAddress.getByName(host), 53);
            DuDnsLogger.logInfo("IpStack Socket on " + network + " to " + socket.getRemoteSocketAddress() + " success");
            return true;
        } catch (IOException e) {
            DuDnsLogger.logDebug("IpStack Socket on " + network + " to " + host + " failed ");
            return false;
        }
    }

    public enum Type {
        DUAL, IPv4Only, IPv6Only
    }
}
