/*
 * A presenter's answer to PopManager: show now, keep waiting, or cancel.
 */
package com.torveria.duapp.common.pop.manager

enum class ShowStrategy {
    SHOW_NOW,
    WAITING,
    CANCEL
}
