/*
 * Lists two scroll states: idle and flinging.
 */
package com.torveria.duapp.modules.du_mall_common.widget

enum class ScrollState {
    IDLE,
    FLING
}
