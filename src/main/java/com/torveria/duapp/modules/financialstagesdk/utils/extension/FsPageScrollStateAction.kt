/*
 * Singleton function object taking a page scroll state integer and doing nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

object FsPageScrollStateAction : (Int) -> Unit {
    override fun invoke(state: Int) {}
}
