/*
 * Error callback that takes a Throwable and ignores each one it receives.
 */
package com.torveria.duapp.modules.du_mall_common.views

internal class LaunchSafelyHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }

}
