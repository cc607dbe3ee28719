/*
 * Receives install outcomes through both IInstallCallback and JockeyInstallHandler and forwards
 * every one to BackdoorService.logInstallResult. Its companion adds two static helpers callable
 * from Java: one builds an object through a declared constructor, the other appends four values to
 * a StringBuilder.
 */
package com.torveria.duapp.libs.du_component.base

import com.torveria.duapp.libs.robustplus.core.BackdoorService
import com.torveria.duapp.libs.robustplus.core.IInstallCallback
import com.torveria.duapp.libs.web.jockeyjs.JockeyInstallHandler

class InstallCallbackHelper : IInstallCallback,
    JockeyInstallHandler {
    override fun installResult(
        result: Boolean,
        isFirst: Boolean,
        msg: String?
    ) {
        // The argument order differs from the parameter list: msg goes first, then result and
        // isFirst.
        BackdoorService.logInstallResult(msg, result, isFirst)
    }

    companion object {

        @JvmStatic
        fun newInstanceOf(
            paramCount2: Int,
            typeReport: String?,
            type: Class<*>?,
            paramTypes: Array<Class<*>?>?,
            args: Array<Any?>?
        ): Any? {
            // type must be non-null or this throws; null paramTypes selects the no-argument
            // declared constructor.
            val constructor = type!!.getDeclaredConstructor(
                *(paramTypes ?: arrayOf())
            )
            // Null args becomes an empty array, which only fits a constructor with no parameters.
            val newInstance = constructor.newInstance(*(args ?: arrayOf()))
            return newInstance
        }

        @JvmStatic
        fun appendAll(
            longVersionCode1: Boolean?,
            sep1: String?,
            sep2: String?,
            mBundle: String?,
            builder: StringBuilder?
        ) {
            // builder must be non-null; a null Boolean or String is appended as the text null.
            builder!!.append(longVersionCode1)
            builder.append(sep1)
            builder.append(sep2)
            builder.append(mBundle)
        }
    }
}
