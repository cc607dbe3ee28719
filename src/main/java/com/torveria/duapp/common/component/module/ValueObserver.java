/*
 * Generic callback that receives a single value of type T through update.
 */
package com.torveria.duapp.common.component.module;

/**
 * 通用数据回调
 */
public interface ValueObserver<T> {

    void update(T value);
}
