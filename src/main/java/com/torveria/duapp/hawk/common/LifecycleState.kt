/*
 * Lists lifecycle stages in order, from before creation to destroy.
 */
package com.torveria.duapp.hawk.common

enum class LifecycleState {
    // life cycle events
    BEFORE_CREATE,
    CREATE,
    START,
    RESUMED,
    PAUSE,
    STOP,
    DESTROY
}
