package com.torveria.duapp.modules.du_mall_common.extension;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.Nullable;

public final class FragmentArgumentLazyProperty implements ReadOnlyProperty {
    public boolean initialized;
    @Nullable
    public Object value;
    public final String key;

    public FragmentArgumentLazyProperty(String str) {
        this.key = str;
    }

    @Override // kotlin.properties.ReadOnlyProperty
    public final Object getValue(Object obj, KProperty kProperty) {
        Fragment fragment = (Fragment) obj;
        if (!this.initialized) {
            this.initialized = true;
            BaseBundle arguments = fragment.getArguments();
            this.value = arguments != null ? arguments.get(this.key) : null;
        }
        return this.value;
    }
}
