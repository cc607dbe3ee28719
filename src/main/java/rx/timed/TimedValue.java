/*
 * Immutable holder pairing a value with a time and its TimeUnit. equals, hashCode and toString
 * each use all three fields, so two instances are equal only when the value, the exact time and
 * the unit all match.
 */
package rx.timed;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.TimeUnit;

public final class TimedValue<T> {
    public final T value;
    public final long time;
    public final TimeUnit unit;

    public TimedValue(@NonNull T value, long time, @NonNull TimeUnit unit) {
        this.value = value;
        this.time = time;
        this.unit = unit;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (other instanceof TimedValue) {
            TimedValue that = (TimedValue) other;
            // Value and unit are compared with ObjectHelper.equals, while time must match exactly,
            // so 1000 ms and 1 s are not equal.
            if (ObjectHelper.equals(this.value, that.value) && this.time == that.time && ObjectHelper.equals(this.unit, that.unit)) {
                result = true;
                return result;
            }
        }

        result = false;
        return result;
    }

    @Override
    public final int hashCode() {
        int valueHash = this.value != null ? this.value.hashCode() : 0;
        long time = this.time;
        // Folds the 64-bit time into an int by XOR with a right shift of itself; equal times give
        // equal hashes, which keeps hashCode consistent with equals.
        int timeHash = (int) (time ^ time >>> 31);
        // A null unit throws NullPointerException here, while a null value contributes 0.
        return (valueHash * 31 + timeHash) * 31 + this.unit.hashCode();
    }

    @Override
    public final String toString() {
        return "Timed[time=" + this.time + ", unit=" + this.unit + ", value=" + this.value + "]";
    }
}
