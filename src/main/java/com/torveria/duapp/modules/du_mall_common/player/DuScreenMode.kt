/*
 * Declares exactly two screen modes, Small and Full, with no extra data.
 */
package com.torveria.duapp.modules.du_mall_common.player

enum class DuScreenMode {
    Small,
    Full
}
