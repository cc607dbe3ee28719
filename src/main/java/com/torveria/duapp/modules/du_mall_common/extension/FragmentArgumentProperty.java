/*
 * Property delegate that reads a fragment argument by key, substitutes a default when the argument
 * is missing, and caches the first non-null result.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.Nullable;

public final class FragmentArgumentProperty<T> implements ReadOnlyProperty<Fragment, T> {
    @Nullable
    public T cachedValue;
    public final String key;
    public final T defaultValue;

    public FragmentArgumentProperty(String str, T obj) {
        this.key = str;
        this.defaultValue = obj;
    }

    @Override // kotlin.properties.ReadOnlyProperty
    @SuppressWarnings("unchecked")
    public final T getValue(Fragment fragment, KProperty<?> kProperty) {
        T obj2 = this.cachedValue;
        T obj3 = this.defaultValue;
        // Only a non-null value is cached. With a non-null default, the first access fixes the
        // result; with a null default, a missing argument is reread on every access until one
        // appears.
        if (obj2 == null) {
            T obj4 = null;
            BaseBundle arguments = fragment.getArguments();
            if (arguments != null) {
                obj4 = (T) arguments.get(this.key);
            }
            obj2 = obj4;
            if (obj2 == null) {
                obj2 = obj3;
            }
            this.cachedValue = obj2;
        }
        T obj6 = this.cachedValue;
        return obj6 != null ? obj6 : obj3;
    }
}
