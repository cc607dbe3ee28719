/*
 * Constant names are saved to JSON and restored with valueOf, so renaming a constant breaks saved
 * state.
 */
package com.torveria.duapp.modules.rn.bundle.model

/**
 * 包类型。
 */
enum class PackageKind {
    BUZ,

    FULL
}
