package egl

import fu.EglContextHolder

/** Posted to a render thread's handler: releases its EGL state and ends the thread. */
class ThreadQuitTask(private val holder: EglContextHolder) : Runnable {
    override fun run() {
        holder.quit()
    }
}
