/*
 * Singleton function object taking a drawer state integer and doing nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

object FsDrawerStateAction : (Int) -> Unit {
    override fun invoke(newState: Int) {}
}
