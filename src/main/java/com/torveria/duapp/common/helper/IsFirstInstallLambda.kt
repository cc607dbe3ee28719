/*
 * No-argument function that returns AppVersionInfo's version update state as a string, using the
 * application taken from the service locator.
 */
package com.torveria.duapp.common.helper

import app.router.ServiceLocator.SingletonHolder
import com.torveria.duapp.common.utils.AppVersionInfo

class IsFirstInstallLambda : Function0<String> {
    override fun invoke(): String {
        return AppVersionInfo.updateVersionState(
            SingletonHolder.INSTANCE.application
        ).toString()
    }
}
