/*
 * A Kotlin property delegate that persists its value through MmkvUtils. Writes pass the new value,
 * key and name to MmkvUtils.put; reads pass defaultValue with the same key and name to
 * MmkvUtils.get. thisRef and property are ignored, so delegates with equal key and name share one
 * stored value.
 */
package com.torveria.duapp.common.extension;

import com.torveria.duapp.common.utils.MmkvUtils;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class PreferenceProperty implements ReadWriteProperty<Object, Object> {
    public final Object defaultValue;

    public final String key;
    public final String name;

    public PreferenceProperty(String key, String name, Object defaultValue) {
        this.key = key;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override // kotlin.properties.ReadWriteProperty
    public final void setValue(@NotNull Object thisRef, @NotNull KProperty<?> property, @NotNull Object value) {
        MmkvUtils.put(value, this.key, this.name);
    }

    @Override // kotlin.properties.ReadOnlyProperty
    @NotNull
    public final Object getValue(@NotNull Object thisRef, @NotNull KProperty<?> property) {
        return MmkvUtils.get(this.defaultValue, this.key, this.name);
    }
}
