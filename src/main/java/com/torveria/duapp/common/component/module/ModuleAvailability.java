/*
 * Single-method contract reporting whether a module is currently usable.
 */
package com.torveria.duapp.common.component.module;

public interface ModuleAvailability {

    /**
     * 是否可用
     */
    boolean isAvailable();
}
