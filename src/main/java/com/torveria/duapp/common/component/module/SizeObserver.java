/*
 * Value observer that can also report an optional width and height pair.
 */
package com.torveria.duapp.common.component.module;

import kotlin.Pair;

import org.jetbrains.annotations.Nullable;

/**
 * 适配器尺寸获取回调
 */
public interface SizeObserver<T> extends ValueObserver<T> {

    @Nullable
    Pair<Integer, Integer> getWidthHeight();
}
