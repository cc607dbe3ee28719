/*
 * Kotlin property delegate for a timestamp that keeps its first valid value and ignores later ones
 * until it is reset with -1.
 */
package com.torveria.duapp.libs.videoplayer.track;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class FirstTimestamp implements ReadWriteProperty<Object, Long> {
    public final long initialValue;
    public long value;

    public FirstTimestamp() {
        this.initialValue = -1L;
        this.value = this.initialValue;
    }

    // Keeps only the first timestamp set after a reset; passing the initial value resets it
    public final void update(long newValue) {
        // Starting from -1, update(100) stores 100, update(200) is ignored, update(-1) resets, and
        // then update(300) stores 300; any value below -1 is dropped, while 0 counts as valid.
        long initial = this.initialValue;
        if (newValue == initial) {
            this.value = initial;
        } else if (newValue <= initial) {
            return;
        } else if (this.value != initial) {
            return;
        } else {
            this.value = newValue;
        }

    }

    @Override
    public final Long getValue(Object thisRef, KProperty<?> property) {
        return value;
    }

    /**
     * Assignments made through the delegate follow the same first-write rule as update.
     */
    @Override
    public final void setValue(Object thisRef, KProperty<?> property, Long newValue) {
        update(newValue);
    }
}
