package com.torveria.duapp.modules.rn.bundle.model

/**
 * 当前生效 bundle 的来源类型。
 */
enum class BundleSource(val value: String) {
    /**
     * 本地缓存的 bundle。
     */
    LOCAL_CACHE("local"),

    /**
     * 内置 bundle。
     */
    BUILT_IN("builtin"),

    /**
     * 迁移来的 bundle。
     */
    LEGACY_MIGRATION("migration"),

    /**
     * 从网络得到的 bundle。
     */
    NETWORK("network")
}
