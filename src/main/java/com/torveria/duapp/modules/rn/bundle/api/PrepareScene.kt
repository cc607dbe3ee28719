/*
 * Scenes that can trigger a bundle prepare: page open, manual retry or preload.
 */
package com.torveria.duapp.modules.rn.bundle.api

enum class PrepareScene {
    PAGE_OPEN,
    MANUAL_RETRY,
    PRELOAD,
    ;
}
