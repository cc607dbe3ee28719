/*
 * Login status observer whose onChanged throws NullPointerException whether or not the status
 * reports logged in.
 */
package com.torveria.duapp.common.extension

import androidx.lifecycle.Observer
import com.torveria.duapp.modules.router.LoginStatus

class DoOnThisLoggedObserver : Observer<LoginStatus> {
    override fun onChanged(value: LoginStatus) {
        if (value.isLogged()) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
