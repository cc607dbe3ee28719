/*
 * MiniBundleUpdateEvent uses this two-value kind to tag each bundle update.
 */
package com.torveria.duapp.modules.rn.models

/**
 * 下载或更新的的包类型：增量或全量
 */
enum class MiniBundlePackageKind {
    BUZ, FULL
}
