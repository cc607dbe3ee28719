/*
 * Wraps native SSL read, write, pending-bytes and BIO free calls with one read/write lock per SSL,
 * so that freeing a BIO waits until calls on that SSL which hold the lock have finished.
 * createSslLock, reached from onBioNew or lazily from the read and write wrappers, takes the lock
 * as given or reads it through lockField, and files one SslLockHolder under the SSL address and
 * under each BIO address attached to it. Reads, writes and pending-byte queries hold the read lock
 * while calling the original function, while BIO_free_all holds the write lock and records the
 * address in DESTROYED_BIO_ADDRESS so that later pending-byte queries return 0. When no lock is
 * mapped or its soft reference has been cleared, each wrapper calls the original function without
 * locking. Diagnostic events carry the operation name in String1 and a path code in Long1.
 */
package com.torveria.duapp.libs.nativecryptohook;

import android.util.Pair;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

class NativeCryptoLock {

    /**
     * When true, fallback paths are also reported; events for a zero BIO address, and for a BIO
     * found freed after taking the read lock, are reported regardless of this flag.
     */
    static boolean debug = false;
    /**
     * Maps an SSL address to its holder; the same holder is also stored in BIO_SSL_LOCK_MAP under
     * every BIO address in its addresses set, so a BIO and its SSL share one lock.
     */
    private static final ConcurrentHashMap<Long, SslLockHolder> SSL_LOCK_MAP = new ConcurrentHashMap<Long, SslLockHolder>();
    private static final ConcurrentHashMap<Long, SslLockHolder> BIO_SSL_LOCK_MAP = new ConcurrentHashMap<Long, SslLockHolder>();
    /**
     * SSL addresses passed to onFreeSSL; onSslNew removes an address again when it is handed out
     * for a new SSL.
     */
    private static final ConcurrentLinkedQueue<Long> DESTROYED_SSL_ADDRESS = new FixedConcurrentLinkedQueue<>(20);

    /**
     * BIO addresses already freed, consulted so a freed BIO is not passed to the original
     * pending-bytes function; onBioNew removes an address when it is reused.
     */
    private static final ConcurrentLinkedQueue<Long> DESTROYED_BIO_ADDRESS = new FixedConcurrentLinkedQueue<>(50);

    public static final class SslLockHolder {

        /**
         * Held softly, so the lock can be collected once nothing else refers to it; callers then
         * get null and make the call unlocked.
         */
        public final SoftReference<ReentrantReadWriteLock> lockRef;
        /**
         * BIO addresses currently mapped to this holder in BIO_SSL_LOCK_MAP, kept so onFreeSSL and
         * removeAllLock can remove exactly those mappings.
         */
        public final Set<Long> addresses = Collections.newSetFromMap(new ConcurrentHashMap<Long, Boolean>());

        public SslLockHolder(ReentrantReadWriteLock lockRef) {
            this.lockRef = new SoftReference<ReentrantReadWriteLock>(lockRef);
        }
    }

    /**
     * Set once a reflective read through lockField fails; after that createSslLock only uses locks
     * passed to it directly.
     */
    static boolean disabled;
    /**
     * Field read on the ssl_ctx object to obtain its ReentrantReadWriteLock; when null, only a
     * lock passed in can be registered.
     */
    static Field lockField;

    public NativeCryptoLock() {}

    /**
     * Frees a BIO through the original function, under the write lock of its SSL when one is
     * known, so the free waits for reads, writes and pending-byte queries still holding the read
     * lock.
     */
    public static void BIO_free_all_with_lock(Object obj, long bio) {
        // A zero address is always reported and is never handed to the original function.
        if (bio == 0) {
            HashMap<String, String> event = new HashMap<>();
            event.put("String1", "BIO_free_all");
            event.put("Long1", "0");
            event.put("Long2", "0");
            event.put("String2", String.valueOf(bio));
            event.put("String3", Thread.currentThread().getId() + "");
            CryptoLogHub.log(event);
            return;
        }

        // No lock known for this BIO: it is freed unlocked but still recorded as destroyed.
        final SslLockHolder lockHolder = BIO_SSL_LOCK_MAP.get(bio);
        if (lockHolder == null) {
            if (debug) {
                HashMap<String, String> event = new HashMap<>();
                event.put("String1", "BIO_free_all");
                event.put("Long1", "2");
                event.put("String2", String.valueOf(bio));
                CryptoLogHub.log(event);
            }

            // 调用原函数
            NativeCryptoHook.invoke_Origin_BIO_free_all(obj, bio);
            DESTROYED_BIO_ADDRESS.add(bio);
            return;
        }
        final ReentrantReadWriteLock lock = lockHolder.lockRef.get();
        if (lock == null) {
            // 已被GC
            if (debug) {
                HashMap<String, String> event = new HashMap<>();
                event.put("String1", "BIO_free_all");
                event.put("Long1", "2");
                event.put("String2", String.valueOf(bio));
                CryptoLogHub.log(event);
            }
            // 调用原函数
            NativeCryptoHook.invoke_Origin_BIO_free_all(obj, bio);
            DESTROYED_BIO_ADDRESS.add(bio);
            return;
        }
        final Lock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            // 调用原函数
            NativeCryptoHook.invoke_Origin_BIO_free_all(obj, bio);
            // Marked destroyed before the write lock is released, so a pending-bytes query that
            // was waiting for the read lock sees the address on its recheck.
            DESTROYED_BIO_ADDRESS.add(bio);
            // Only this BIO's mappings are dropped; the SSL entry stays until onFreeSSL or
            // removeAllLock.
            lockHolder.addresses.remove(bio);
            BIO_SSL_LOCK_MAP.remove(bio);
        } finally {
            writeLock.unlock();
        }

    }

    /**
     * Reads through the original function under the read lock of the SSL's holder, so reads and
     * writes on one SSL may overlap but cannot run while one of its BIOs is being freed.
     */
    public static int ENGINE_SSL_read_BIO_direct_with_lock(Object obj, long ssl, Object shutdownToken, long bio, long direct_buffer, int timeout, Object methods) throws IOException {
        SslLockHolder lockHolder = SSL_LOCK_MAP.get(ssl);
        if (lockHolder == null) {
            // 该ssl还没有锁，尝试创建
            lockHolder = createSslLock(bio, ssl, shutdownToken, null);
            if (debug) {
                HashMap<String, String> event = new HashMap<>();
                event.put("String1", "ENGINE_SSL_read_BIO_direct");
                event.put("Long1", "1");
                event.put("String2", String.valueOf(bio));
                event.put("String3", String.valueOf(ssl));
                CryptoLogHub.log(event);
            }
        }

        if (lockHolder == null) {
            // 比较特殊的这里这个ssl没有找到锁
            if (debug) {
                HashMap<String, String> event = new HashMap<>();
                event.put("String1", "ENGINE_SSL_read_BIO_direct");
                event.put("Long1", "2");
                event.put("String2", String.valueOf(bio));
                event.put("String3", String.valueOf(ssl));
                CryptoLogHub.log(event);
            }
            return NativeCryptoHook.invoke_Origin_ENGINE_SSL_read_BIO_direct(obj, ssl, shutdownToken, bio, direct_buffer, timeout, methods);
        }


        final ReentrantReadWriteLock lock = lockHolder.lockRef.get();
        if (lock == null) {
            // 已被GC
            // 转调用原函数，
            if (debug) {
                HashMap<String, String> event = new HashMap<>();
                event.put("String1", "ENGINE_SSL_read_BIO_direct");
                event.put("Long1", "3");
                event.put("String2", String.valueOf(bio));
                event.put("String3", String.valueOf(ssl));
                CryptoLogHub.log(event);
            }
            return NativeCryptoHook.invoke_Origin_ENGINE_SSL_read_BIO_direct(obj, ssl, shutdownToken, bio, direct_buffer, timeout, methods);
        }

        final Lock readLock = lock.readLock();
        readLock.lock();
        try {
            // 调用原函数
            return NativeCryptoHook.invoke_Origin_ENGINE_SSL_read_BIO_direct(obj, ssl, shutdownToken, bio, direct_buffer, timeout, methods);
        } finally {
            readLock.unlock();
        }

    }


    /**
     * Same lookup, locking and fallbacks as the read wrapper, for the write function; Long1 values
     * 1, 2 and 3 mark a creation attempt, no lock found, and a collected lock.
     */
    public static int ENGINE_SSL_write_BIO_direct_with_lock(Object obj, long ssl, Object shutdownToken, long bio, long direct_buffer, int timeout, Object methods) throws IOException {
        SslLockHolder lockHolder = SSL_LOCK_MAP.get(ssl);
        if (lockHolder == null) {
            // 该ssl还没有锁，尝试创建
            lockHolder = createSslLock(bio, ssl, shutdownToken, null);
            if (debug) {
                HashMap<String, String> event = new HashMap<>();
                event.put("String1", "ENGINE_SSL_write_BIO_direct");
                event.put("Long1", "1");
                event.put("String2", String.valueOf(bio));
                event.put("String3", String.valueOf(ssl));
                CryptoLogHub.log(event);
            }
        }

        if (lockHolder == null) {
            // 比较特殊的这里这个ssl没有找到锁
            if (debug) {
                HashMap<String, String> event = new HashMap<>();
                event.put("String1", "ENGINE_SSL_write_BIO_direct");
                event.put("Long1", "2");
                event.put("String2", String.valueOf(bio));
                event.put("String3", String.valueOf(ssl));
                CryptoLogHub.log(event);
            }
            return NativeCryptoHook.invoke_Origin_ENGINE_SSL_write_BIO_direct(obj, ssl, shutdownToken, bio, direct_buffer, timeout, methods);
        }


        final ReentrantReadWriteLock lock = lockHolder.lockRef.get();
        if (lock == null) {
            // 已被GC
            // 转调用原函数，
            if (debug) {
                HashMap<String, String> event = new HashMap<>();
                event.put("String1", "ENGINE_SSL_write_BIO_direct");
                event.put("Long1", "3");
                event.put("String2", String.valueOf(bio));
                event.put("String3", String.valueOf(ssl));
                CryptoLogHub.log(event);
            }
            return NativeCryptoHook.invoke_Origin_ENGINE_SSL_write_BIO_direct(obj, ssl, shutdownToken, bio, direct_buffer, timeout, methods);
        }

        final Lock readLock = lock.readLock();
        readLock.lock();
        try {
            // 调用原函数
            return NativeCryptoHook.invoke_Origin_ENGINE_SSL_write_BIO_direct(obj, ssl, shutdownToken, bio, direct_buffer, timeout, methods);
        } finally {
            readLock.unlock();
        }

    }

    /**
     * Returns the original function's result for a live BIO, or 0 without calling it when the
     * address is zero or recorded as freed.
     */
    public static int SSL_pending_written_bytes_in_BIO_with_lock(Object obj, long bio) {
        // Trace: for bio 0 the short-circuit leaves isDestroyed false, so the event below is
        // logged with Long2 "0" even without debug; for a freed bio Long2 is "1" and the event is
        // logged only when debug is set.
        boolean isDestroyed = bio != 0 && DESTROYED_BIO_ADDRESS.contains(bio);
        // bio为0或已释放，不再调用原函数
        if (bio == 0 || isDestroyed) {
            if (!isDestroyed || debug) {
                HashMap<String, String> event = new HashMap<>();
                event.put("String1", "SSL_pending_written_bytes_in_BIO");
                event.put("Long1", "0");
                event.put("Long2", isDestroyed ? "1" : "0");
                event.put("String2", String.valueOf(bio));
                CryptoLogHub.log(event);
            }
            return 0;
        }

        // A BIO with no mapped holder is queried unlocked.
        final SslLockHolder lockHolder = BIO_SSL_LOCK_MAP.get(bio);
        if (lockHolder == null) {
            if (debug) {
                HashMap<String, String> event = new HashMap<>();
                event.put("String1", "SSL_pending_written_bytes_in_BIO");
                event.put("Long1", "1");
                event.put("String2", String.valueOf(bio));
                CryptoLogHub.log(event);
            }

            // 调用原函数
            return NativeCryptoHook.invoke_Origin_SSL_pending_written_bytes_in_BIO(obj, bio);
        }
        final ReentrantReadWriteLock lock = lockHolder.lockRef.get();
        if (lock == null) {
            // 已被GC
            if (debug) {
                HashMap<String, String> event = new HashMap<>();
                event.put("String1", "SSL_pending_written_bytes_in_BIO");
                event.put("Long1", "2");
                event.put("String2", String.valueOf(bio));
                CryptoLogHub.log(event);
            }
            // 调用原函数
            return NativeCryptoHook.invoke_Origin_SSL_pending_written_bytes_in_BIO(obj, bio);
        }
        final Lock readLock = lock.readLock();
        readLock.lock();
        try {
            // Rechecked under the read lock because BIO_free_all may have freed the BIO while this
            // thread waited for it; that case is always reported, with Long2 "2".
            if (DESTROYED_BIO_ADDRESS.contains(bio)) {
                HashMap<String, String> event = new HashMap<>();
                event.put("String1", "SSL_pending_written_bytes_in_BIO");
                event.put("Long1", "0");
                event.put("Long2", "2");
                event.put("String2", String.valueOf(bio));
                CryptoLogHub.log(event);
                return 0;
            }
            // 调用原函数
            return NativeCryptoHook.invoke_Origin_SSL_pending_written_bytes_in_BIO(obj, bio);
        } finally {
            readLock.unlock();
        }

    }


    /**
     * Returns the holder for ssl, creating it when absent, and maps bio to it; any Throwable,
     * including a failed cast of lockRef to ReentrantReadWriteLock, is reported as
     * createSslLock_error and yields null.
     */
    public static SslLockHolder createSslLock(long bio, long ssl, Object ssl_ctx, Object lockRef) {

        SslLockHolder lockHolder;

        try {
            lockHolder = SSL_LOCK_MAP.get(ssl);
            if (lockHolder == null) {
                ReentrantReadWriteLock lock = null;
                if (lockRef != null) {
                    // use given lock
                    lock = (ReentrantReadWriteLock) lockRef;
                } else {
                    // 通过反射从对象中读取锁
                    if (lockField != null && !disabled) {
                        try {
                            lock = (ReentrantReadWriteLock) lockField.get(ssl_ctx);
                        } catch (Throwable t) {
                            // Turns reflection off for all later calls, reports the failure
                            // through both e and reportHook with the stack trace, then rethrows so
                            // the outer handler reports it again and returns null.
                            disabled = true;
                            if (CryptoLogHub.logger != null) {
                                CryptoLogHub.logger.e("get_native_ssl_lock_field_error", t);
                            }
                            StringWriter sw = new StringWriter();
                            PrintWriter pw = new PrintWriter(sw);
                            t.printStackTrace(pw);
                            String err = sw.toString();
                            if (CryptoLogHub.logger != null) {
                                CryptoLogHub.logger.reportHook("get_native_ssl_lock_field_error", new Pair<>("String2", err));
                            }
                            throw t;
                        }
                    }
                }

                // With no lock (no field, reflection disabled, or a null field value) nothing is
                // registered and null is returned, so callers make the call unlocked.
                if (lock != null) {
                    lockHolder = new SslLockHolder(lock);
                    lockHolder.addresses.add(bio);
                    SSL_LOCK_MAP.put(ssl, lockHolder);
                    BIO_SSL_LOCK_MAP.put(bio, lockHolder);
                }
            } else {
                // The SSL already has a holder, so this additional BIO is attached to it and
                // shares the SSL's lock.
                lockHolder.addresses.add(bio);
                BIO_SSL_LOCK_MAP.put(bio, lockHolder);
            }
            return lockHolder;
        } catch (Throwable t) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            String err = sw.toString();
            if (CryptoLogHub.logger != null) {
                CryptoLogHub.logger.reportHook("createSslLock_error", new Pair<>("String2", err));
            }
        }
        return null;
    }

    /**
     * Registers a newly created BIO; ssl_ctx and lock go straight to createSslLock, and a null
     * result is ignored here.
     */
    public static void onBioNew(long bio, long ssl, Object ssl_ctx, Object lock) {
        // 删除已释放的bio，也可以防止bio在之前已被释放但是这次又占用了同一个地址的情况
        DESTROYED_BIO_ADDRESS.remove(bio);
        createSslLock(bio, ssl, ssl_ctx, lock);
    }

    /**
     * Removes the SSL's holder and every BIO mapping still pointing at it; threads already holding
     * the lock keep their own reference and release it normally.
     */
    public static void onFreeSSL(long ssl, Object ssl_ctx) {
        DESTROYED_SSL_ADDRESS.offer(ssl);
        SslLockHolder lockHolder = SSL_LOCK_MAP.remove(ssl);
        if (lockHolder != null) {
            for (Long address : lockHolder.addresses) {
                BIO_SSL_LOCK_MAP.remove(address);
            }
        }
    }

    /**
     * Takes a reused SSL address off the freed list.
     */
    public static void onSslNew(long ssl, Object ssl_ctx) {
        DESTROYED_SSL_ADDRESS.remove(ssl);
    }

    /**
     * Iterates a snapshot of the SSL keys taken on entry, so SSLs registered meanwhile keep their
     * holders; unmapped BIOs are not added to DESTROYED_BIO_ADDRESS.
     */
    public static void removeAllLock() {
        Set<Long> sslLockAddressSet = new HashSet<>(SSL_LOCK_MAP.keySet());
        for (Long address : sslLockAddressSet) {
            SslLockHolder lockHolder = SSL_LOCK_MAP.remove(address);
            if (lockHolder != null) {
                for (Long address1 : lockHolder.addresses) {
                    BIO_SSL_LOCK_MAP.remove(address1);
                }
            }
        }
    }
}
