/*
 * States of a pop target: alive, destroyed, in the background, or canceled.
 */
package com.torveria.duapp.common.pop.manager

enum class StatusType {
    ALIVE,
    DESTROY,
    APP_BACKGROUND,
    CANCELED,
}
