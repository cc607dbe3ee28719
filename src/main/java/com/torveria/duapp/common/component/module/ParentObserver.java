package com.torveria.duapp.common.component.module;

import org.jetbrains.annotations.NotNull;

/**
 * 数据关联(某数据与某字段有强关联性)
 */
public interface ParentObserver<T> extends ValueObserver<T> {

    /**
     * 被关联的数据
     */
    @NotNull
    ValueObserver<T> getParent();
}
