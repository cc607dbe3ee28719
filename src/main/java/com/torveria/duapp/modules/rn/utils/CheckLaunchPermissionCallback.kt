/*
 * Takes a launch-permission flag; invoking it always throws NullPointerException.
 */
package com.torveria.duapp.modules.rn.utils


internal class CheckLaunchPermissionCallback: Function1<Boolean, Unit> {

    override fun invoke(allow: Boolean) {
        throw NullPointerException()
    }
}
