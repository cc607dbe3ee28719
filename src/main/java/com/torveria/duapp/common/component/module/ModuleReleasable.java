/*
 * Contract with one method, release, for freeing resources an implementation holds.
 */
package com.torveria.duapp.common.component.module;

/**
 * 释放资源
 */
public interface ModuleReleasable {

    void release();
}
