/*
 * Feeds OkHttp connection outcomes back into DuDns through one shared INSTANCE. A successful
 * connect records the address used for the request's host. A failed one reports that address for
 * the host with a null third argument.
 */
package com.torveria.duapp.libs.dns.internal;

import com.torveria.duapp.libs.dns.DuDns;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DnsEventListener extends EventListener {
    @NotNull
    public static final DnsEventListener INSTANCE = new DnsEventListener();

    @Override
    public final void connectEnd(@NotNull Call call, @NotNull InetSocketAddress inetSocketAddress, @NotNull Proxy proxy, @Nullable Protocol protocol) {
        // The tag is the call's hashCode written in base 16, so a hash of 255 becomes ff.
        DuDns.INSTANCE.cacheAddress(call.request().url().host(), inetSocketAddress.getAddress(), Integer.toString(call.hashCode(), CharsKt.checkRadix(16)));
    }

    @Override
    public final void connectFailed(@NotNull Call call, @NotNull InetSocketAddress inetSocketAddress, @NotNull Proxy proxy, @Nullable Protocol protocol, @NotNull IOException iOException) {
        String message = iOException.getMessage();
        // Messages that contain ENETUNREACH are ignored, so that address is
        // left unchanged.
        if (message != null && StringsKt.contains(message, "ENETUNREACH", false)) {
            return;
        }
        DuDns.INSTANCE.updateAddress(call.request().url().host(), inetSocketAddress.getAddress(), null);
    }
}
