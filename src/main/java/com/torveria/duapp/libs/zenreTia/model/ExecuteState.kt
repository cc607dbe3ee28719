/*
 * Marks Int values as state codes and keeps the marker at runtime; the companion turns raw codes
 * into completed, canceled and running checks.
 */
package com.torveria.duapp.libs.zenreTia.model

/**
 * 执行状态码
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ExecuteState {
    companion object {
        // 执行结束（4、5）
        fun isCompleted(@ExecuteState state: Int): Boolean {
            return (state == 4) || (state == 5)
        }

        // 已取消
        fun isCanceled(@ExecuteState state: Int): Boolean {
            // Canceled is tested apart from completion, so state 6 makes isCompleted false.
            return state == 6
        }

        // 执行中
        fun isRunning(@ExecuteState state: Int): Boolean {
            return state == 3
        }
    }
}
