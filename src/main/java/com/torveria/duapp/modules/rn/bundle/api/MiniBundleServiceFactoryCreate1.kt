/*
 * A private singleton function object whose invoke returns false on every call.
 */
package com.torveria.duapp.modules.rn.bundle.api

private object MiniBundleServiceFactoryCreate1 : () -> Any {
    override fun invoke(): Boolean = false
}
