/*
 * Factory contract that turns a BundleTask description into a BundleTaskResult, which is never
 * null.
 */
package com.torveria.duapp.modules.rn.bundle.task;

import org.jetbrains.annotations.NotNull;

public interface BundleTaskFactory {
    /**
     * 创建任务
     *
     * @param task 任务信息
     */
    @NotNull
    BundleTaskResult createTask(@NotNull BundleTask task);
}
