package com.torveria.duapp.common.component.module;

/**
 * 标识泛型子类,体现泛型的含义
 * <p>
 * Like typealias for description of Generic<>
 */
public interface ModuleType<T> {

}
