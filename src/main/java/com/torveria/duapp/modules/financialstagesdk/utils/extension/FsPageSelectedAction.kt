/*
 * Singleton function object taking the selected page position and doing nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

/**
 * Page分页
 */
object FsPageSelectedAction : (Int) -> Unit {
    override fun invoke(position: Int) {}
}
