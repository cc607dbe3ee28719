/*
 * Drag and expand states of the floating container, each with an integer code; STATE_DEFAULT uses
 * -1.
 */
package com.torveria.duapp.modules.financialstagesdk.helper.floating

enum class FinanceFloatingContainerState(val state: Int) {
    STATE_COLLAPSED(0), // 收起状态
    STATE_EXPANDED(40), // 展开状态
    STATE_DRAGGING(30),
    STATE_NORMAL(10),
    STATE_FLING(20),
    STATE_DEFAULT(-1), // 默认
    ;

    companion object
}
