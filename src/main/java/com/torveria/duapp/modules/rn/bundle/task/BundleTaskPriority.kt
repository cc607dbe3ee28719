package com.torveria.duapp.modules.rn.bundle.task

/**
 * 对象依赖：
 * - 被 [BundleTask]、[BundleTaskScheduler] 使用。
 *
 * 调度器按优先级分别从 foreground/background 的等待任务中挑选。
 */
enum class BundleTaskPriority {
    /**
     * IsForegroundEntry and IsBackgroundEntry each select entries of one of these two values.
     */
    FOREGROUND,
    BACKGROUND
}
