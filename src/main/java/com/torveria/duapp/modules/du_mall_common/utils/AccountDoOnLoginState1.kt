/*
 * Maps a LoginEvent to Unit; a NullPointerException is thrown only when the event reports a
 * logged-in state.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import com.torveria.duapp.modules.router.LoginEvent

internal class AccountDoOnLoginState1 : (LoginEvent) -> Unit {
    override fun invoke(event: LoginEvent) {
        if (event.isLoggedEvent()) {
            throw NullPointerException()
        }
    }
}
