package com.torveria.duapp.libs.dns.internal;

/**
 * A query handed to a resolver, which can be called off while it is pending.
 */
public interface QueryTask {
    void cancel();
}
