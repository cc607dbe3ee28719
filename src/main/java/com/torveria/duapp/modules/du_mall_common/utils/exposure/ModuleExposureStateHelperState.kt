/*
 * Seven constants; their ordinals follow the order in which they are declared.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

enum class ModuleExposureStateHelperState {
    RESUME, REFRESH,
    SCROLL_UP, SCROLL_DOWN, SCROLL_IDLE_UP, SCROLL_IDLE_DOWN,
    NULL;
}
