// Stand-in for the native hook library's result callback (com.renralin.optimize): the hook reports
// success, a worked hook with its result, or an error through it. Called members only.
package com.renralin.optimize

open class NativeHookCallback {
    open fun onSuccess() {}

    open fun onHookWorked(hookRes: String?) {}

    open fun onError(msg: String?) {}
}
