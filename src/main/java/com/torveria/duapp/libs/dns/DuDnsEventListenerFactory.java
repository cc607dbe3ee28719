/*
 * Gives every OkHttp call the same shared DnsEventListener instead of a new listener for each
 * call.
 */
package com.torveria.duapp.libs.dns;

import com.torveria.duapp.libs.dns.internal.DnsEventListener;

import okhttp3.Call;
import okhttp3.EventListener;

public final class DuDnsEventListenerFactory implements EventListener.Factory {
    @Override
    public final EventListener create(Call call) {
        // Throws NullPointerException if DuDns.INSTANCE is null.
        DuDns.INSTANCE.getClass();
        return DnsEventListener.INSTANCE;
    }
}
