/*
 * Wraps a no-argument lambda so invoking this action runs it.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

internal class FsAlphaCallbackAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
