package com.torveria.duapp.common.component.module;

/**
 * Module配置
 */
public interface ModuleSpec<T> {

}
