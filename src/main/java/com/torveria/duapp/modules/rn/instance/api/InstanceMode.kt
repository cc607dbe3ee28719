package com.torveria.duapp.modules.rn.instance.api

/**
 * Instance 获取模式。
 */
enum class InstanceMode {
    /**
     * 生产路径下的正常 Instance 获取模式。
     */
    NORMAL,

    /**
     * 开发态 Instance 获取模式。
     */
    DEVELOP,
}
