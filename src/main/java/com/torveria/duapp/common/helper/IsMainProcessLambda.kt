/*
 * No-argument function that reports whether the current process is the main one for the located
 * application. Any exception from the check is treated as not main.
 */
package com.torveria.duapp.common.helper

import app.router.ServiceLocator.SingletonHolder
import process.ProcessNameUtils

class IsMainProcessLambda : Function0<Boolean> {
    override fun invoke(): Boolean {
        return try {
            ProcessNameUtils.isMainProcess(
                SingletonHolder.INSTANCE.application
            )
        } catch (e: Exception) {
            false
        }
    }
}
