/*
 * Carries the app context plus engine type, a console-log switch and a deprecated flag that skips
 * the SDK enable check; every field except the context has a default.
 */
package com.torveria.duapp.libs.zenreTia.model

import android.content.Context

class InitConfig(
    /**
     * context
     */
    val appContext: Context,
    /**
     * 引擎类型
     */
    @EngineType
    val engineType: Int = 0,
    /**
     * 是否输出控制台日志
     */
    val isLoggable: Boolean = true,
    /**
     * 为了方便工程使用demo app使用，跳过
     * sdk enable check
     */
    @Deprecated("为了方便工程使用demo app使用，跳过 sdk enable check")
    val ignoreSdkEnableCheck: Boolean = false,
) {
    /**
     * Kept at runtime, so reflection can see this marker on engineType fields.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class EngineType {
        companion object {
        }
    }
}
