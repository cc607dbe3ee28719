/*
 * Performs one host lookup for a DcdnDns on a worker thread and stores the result in its
 * resultCache. The caller shares resultFlag, errors and lock with this task. Success sets the flag
 * and failure adds an UnknownHostException to the list. Either way, one thread waiting on lock is
 * notified.
 */
package com.torveria.duapp.libs.dcdn;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;

public final class DcdnLookupTask implements Runnable {
    public final DcdnDns dns;
    public final String host;
    public final Call call;
    public final AtomicBoolean resultFlag;
    public final CopyOnWriteArrayList errors;
    public final Object lock;

    public DcdnLookupTask(DcdnDns dns, String host, Call call, AtomicBoolean resultFlag, CopyOnWriteArrayList errors, Object lock) {
        this.dns = dns;
        this.host = host;
        this.call = call;
        this.resultFlag = resultFlag;
        this.errors = errors;
        this.lock = lock;
    }

    @Override
    public final void run() {

        try {
            try {
                dns.resultCache.put(host, dns.delegate.lookup2(call, host));
                // Set only after the cache write returns, so a true flag means the put happened; a
                // failed lookup leaves it untouched.
                resultFlag.set(true);
            } catch(java.lang.Exception e) {
                // Only the message is kept; the original exception and its cause are not attached.
                errors.add(new java.net.UnknownHostException(e.getMessage()));
            }
        } finally {
            // wake the thread waiting for this lookup
            synchronized (lock) {
                lock.notify();
                kotlin.Unit unit = kotlin.Unit.INSTANCE;

            }
        }
    }
}
