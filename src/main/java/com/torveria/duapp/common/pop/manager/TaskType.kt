/*
 * Enum with two task kinds, declared in the order NORMAL then VIRTUAL.
 */
package com.torveria.duapp.common.pop.manager

enum class TaskType {
    // 普通弹窗
    NORMAL,
    // 虚拟弹窗
    VIRTUAL
}
