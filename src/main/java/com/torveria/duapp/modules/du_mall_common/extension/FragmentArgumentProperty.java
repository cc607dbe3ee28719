package com.torveria.duapp.modules.du_mall_common.extension;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.Nullable;

public final class FragmentArgumentProperty implements ReadOnlyProperty {
    @Nullable
    public Object cachedValue;
    public final String key;
    public final Object defaultValue;

    public FragmentArgumentProperty(String str, Object obj) {
        this.key = str;
        this.defaultValue = obj;
    }

    @Override // kotlin.properties.ReadOnlyProperty
    public final Object getValue(Object obj, KProperty kProperty) {
        Fragment fragment = (Fragment) obj;
        Object obj2 = this.cachedValue;
        Object obj3 = this.defaultValue;
        if (obj2 == null) {
            Object obj4 = null;
            BaseBundle arguments = fragment.getArguments();
            if (arguments != null) {
                obj4 = arguments.get(this.key);
            }
            obj2 = obj4;
            if (obj2 == null) {
                obj2 = obj3;
            }
            this.cachedValue = obj2;
        }
        Object obj6 = this.cachedValue;
        return obj6 != null ? obj6 : obj3;
    }
}
