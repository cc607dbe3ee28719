/*
 * Holds a type registry's state: a sparse array of item types keyed by int view type, a map from
 * group keys to ints, and the selector that derives a key from a data item. Only the constructor
 * that takes a selector builds it; the no-argument constructor throws NullPointerException.
 */
package com.torveria.duapp.common.component.module;

import android.util.ArrayMap;
import android.util.SparseArray;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * About: 类型注册表 - 前置处理(按自己定义的条件分组,将不同类型的ModuleItemType通过Key归为同一类型)
 */
public final class ModuleTypeRegistry<T> implements ModuleType<T> {

    @NotNull
    public final SparseArray<ModuleItemType<?>> viewTypes;

    @NotNull
    public final Map<Object, Integer> typeIndex;

    @NotNull
    public final Function1<T, Object> keySelector;

    /**
     * @param keySelector - 按照该参数分组(1及key对应的是一种新的viewType)
     */
    public ModuleTypeRegistry(Function1 keySelector) {
        viewTypes = (SparseArray)(new SparseArray());
        typeIndex = (Map)(new ArrayMap());
        this.keySelector = (Function1)keySelector;
    }

    // 无参构造不可用
    public ModuleTypeRegistry() {
        throw null;
    }
}
