package app.enhancer

import app.apm.ApmLogs
import com.renralin.optimize.NativeHookCallback
import com.torveria.duapp.libs.xlogger.LogLevel

/**
 * Records the outcome of the thread-suspend hook: ThreadSuspendState.suspendHooked is set once the
 * hook is in place, which the stack sampler waits for.
 */
class ThreadSuspendCallback : NativeHookCallback() {

    override fun onSuccess() {
        ThreadSuspendState.suspendHooked = true
        log("hook success", LogLevel.INFO)
    }

    override fun onHookWorked(hookRes: String?) {
        log("hook worked: $hookRes", LogLevel.INFO)
    }

    override fun onError(msg: String?) {
        ThreadSuspendState.suspendHooked = false
        log("hook error: $msg", LogLevel.ERROR)
    }

    private fun log(message: String, level: LogLevel) {
        val builder = ApmLogs.getLogger().d("threadSuspendEnhancer")
        builder.message = message
        builder.level = level
        builder.build()
    }
}
