/*
 * Login status observer that throws NullPointerException on both branches, after building a
 * success Result when the status reports logged in.
 */
package com.torveria.duapp.common.extension

import androidx.lifecycle.Observer
import com.torveria.duapp.modules.router.LoginStatus

class AwaitThisLoggedObserver : Observer<LoginStatus> {
    override fun onChanged(value: LoginStatus) {
        if (value.isLogged()) {
            Result.success(Unit)
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
