/*
 * Priority levels whose values key the task queues of SplitFrameViewModel.
 */
package com.torveria.duapp.libs.du_component.framing.task

enum class TaskKey(val value: Int) {
    HighPriority(5), // 最高执行顺序
    MidPriority(3),  // 中间执行顺序
    LowPriority(1)   // 最低执行顺序
}
