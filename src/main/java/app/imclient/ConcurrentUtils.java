package app.imclient;

import com.torvivia.core.PromisedReply;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A utility class to augment {@code java.util.concurrent}.
 */
public final class ConcurrentUtils {

    /**
     * A variant of {@link AtomicLong#getAndAdd(long)} that saturates on overflow.
     *
     * <pre>{@code
     * AtomicLong atomicLong = new AtomicLong(Long.MAX_VALUE);
     * ConcurrentUtils.getAndAddSaturating(atomicLong, 2);
     * }</pre>
     *
     * <p>The above code will have an updated value of {@link Long#MAX_VALUE}.
     *
     * @param atomicLong the {@link AtomicLong} that may saturate
     * @param delta      the delta to add any time a value is set
     * @return the value before any updates
     */
    public static long getAndAddSaturating(AtomicLong atomicLong, long delta) {
        // Retries until compareAndSet succeeds, so a concurrent update between get and set is
        // never lost.
        while (true) {
            long current = atomicLong.get();

            if (current == Long.MAX_VALUE) {
                // Already saturated, do not attempt to CAS.
                return Long.MAX_VALUE;
            }

            // Any negative sum becomes Long.MAX_VALUE, e.g. (Long.MAX_VALUE - 1) + 3 wraps
            // negative and is stored as Long.MAX_VALUE.
            long next = addSaturated(current, delta);
            if (atomicLong.compareAndSet(current, next)) {
                return current;
            }
        }
    }

    /**
     * A variant of {@link AtomicLong#getAndAdd(long)} that saturates on overflow and underflow.
     *
     * @param atomicLong the {@link AtomicLong} that may saturate
     * @param delta      the delta to add any time a value is set
     * @return the value before any updates
     */
    public static long getAndAddSaturatingBounded(AtomicLong atomicLong, long delta) {
        // Both extremes are sticky: once the value is at either one, it is returned and never
        // written again.
        while (true) {
            long current = atomicLong.get();

            if (current == Long.MIN_VALUE) {
                // Already saturated, do not attempt to CAS.
                return Long.MIN_VALUE;
            } else if (current == Long.MAX_VALUE) {
                // Already saturated, do not attempt to CAS.
                return Long.MAX_VALUE;
            }

            long sum = current + delta;
            long next = ((current ^ sum) & (delta ^ sum)) < 0L
                    ? (delta < 0L ? Long.MIN_VALUE : Long.MAX_VALUE) : sum;
            if (atomicLong.compareAndSet(current, next)) {
                return current;
            }
        }
    }

    /**
     * Adds two longs, saturating at {@link Long#MAX_VALUE}.
     *
     * @param a the first number to add.
     * @param b the second number to add.
     * @return the sum, or {@link Long#MAX_VALUE} if the sum is negative
     */
    public static long addSaturated(long a, long b) {
        final long sum = a + b;
        return sum < 0L ? Long.MAX_VALUE : sum;
    }


    /**
     * Multiplies two longs, saturating at {@link Long#MAX_VALUE}.
     *
     * @param a the first number to multiply.
     * @param b the second number to multiply.
     * @return the value clamped, if overflow occurs it will be truncated to {@link Long#MAX_VALUE}
     */
    public static long multiplySaturated(long a, long b) {
        final long naiiveProduct = a * b;

        // Overflow is only possible when an operand does not fit in 31 bits.
        if (a != 0L && ((a | b) >>> 31) != 0L && naiiveProduct / a != b) {
            // E.g. 2^32 * 2^32 wraps to 0, and 0 / 2^32 != 2^32, so the result is Long.MAX_VALUE.
            return Long.MAX_VALUE;
        }

        return naiiveProduct;
    }


    /**
     * Takes n from an outstanding count; Long.MAX_VALUE means unbounded and is left alone. A
     * result below zero is reported and stored as 0, e.g. r = 3, n = 5 reports -2 and stores 0.
     */
    public static void subtractRequested(AtomicLong requested, long n) {
        for (; ; ) {
            long r = requested.get();

            if (r == Long.MAX_VALUE) {
                return;
            } else {
                long u = r - n;
                if (u < 0) {
                    RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + u));
                    u = 0;
                }
                if (requested.compareAndSet(r, u)) {
                    return;
                }
            }
        }
    }


    /**
     * A null promise is ignored and nothing thrown by reject escapes; the "option-illegal"
     * rejection from connect is logged as a warning, others as errors.
     */
    public static void rejectPromise(PromisedReply<?> promise, Exception ex) {
        try {
            if (promise != null) {
                promise.reject(ex);
            }
        } catch (Exception e) {
            if (e instanceof IllegalArgumentException) {
                if ("option-illegal".equals(e.getMessage())) {
                    logging.Logger2.getLogger("im").warn("d", "promise reject error", e);
                } else {
                    logging.Logger2.getLogger("im").error("d", "promise reject error", e);
                }
            } else {
                logging.Logger2.getLogger("im").error("d", "promise reject error", e);
            }
        }
    }

    /**
     * No null check: a null promise throws inside the try and is only logged.
     */
    public static void resolvePromise(PromisedReply<Boolean> promise, Boolean obj) {
        try {
            promise.resolve(obj);
        } catch (Exception e) {
            logging.Logger2.getLogger("im").error("d", "promise resolve error", e);
        }
    }
}
