package com.torveria.duapp.libs.ndns;

import okhttp3.Dns;

/**
 * A resolver that keeps answers and can forget a host's (NewDns clears them after a failed call).
 */
public interface ClearableDns extends Dns {
    void clearHost(String host);
}
