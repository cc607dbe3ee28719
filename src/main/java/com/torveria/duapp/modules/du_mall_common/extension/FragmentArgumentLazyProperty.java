/*
 * Property delegate that reads one fragment argument by key on first access and returns that same
 * value afterwards.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.Nullable;

public final class FragmentArgumentLazyProperty<T> implements ReadOnlyProperty<Fragment, T> {
    public boolean initialized;
    @Nullable
    public T value;
    public final String key;

    public FragmentArgumentLazyProperty(String str) {
        this.key = str;
    }

    @Override // kotlin.properties.ReadOnlyProperty
    @SuppressWarnings("unchecked")
    public final T getValue(Fragment fragment, KProperty<?> kProperty) {
        // The flag is set before the read, so a missing key or absent arguments is cached as null
        // and later argument changes are never seen. The cast is unchecked, so a wrong type fails
        // only at the caller.
        if (!this.initialized) {
            this.initialized = true;
            BaseBundle arguments = fragment.getArguments();
            this.value = arguments != null ? (T) arguments.get(this.key) : null;
        }
        return this.value;
    }
}
