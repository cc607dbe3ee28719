/*
 * Two states of a pop task: waiting in the queue or being shown.
 */
package com.torveria.duapp.common.pop.manager

enum class TaskStatus {
    WAITING,
    SHOWING,
}
