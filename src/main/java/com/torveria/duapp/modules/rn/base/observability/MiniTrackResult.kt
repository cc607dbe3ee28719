/*
 * Tracking outcomes, each paired with its lowercase string, success or fail.
 */
package com.torveria.duapp.modules.rn.base.observability

enum class MiniTrackResult(val value: String) {
    SUCCESS("success"),
    FAIL("fail"),
}
