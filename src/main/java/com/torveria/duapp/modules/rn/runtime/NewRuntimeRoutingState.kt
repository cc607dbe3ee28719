package com.torveria.duapp.modules.rn.runtime

/**
 * 解析出的新 runtime 路由态：可走新 runtime，
 * 或因开关关闭、未安装、降级而回到 legacy 路径
 */
enum class NewRuntimeRoutingState {
    /**
     * Only this state routes to the new runtime; every other value means legacy.
     */
    ROUTABLE,
    DISABLED_BY_SWITCH,
    NOT_INSTALLED,
    DEGRADED_TO_LEGACY
}
