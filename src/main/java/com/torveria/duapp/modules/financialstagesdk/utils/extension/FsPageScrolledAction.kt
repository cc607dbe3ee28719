/*
 * Singleton function object taking position, offset and pixel offset, doing nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

object FsPageScrolledAction : (Int, Float, Int) -> Unit {
    override fun invoke(position: Int, positionOffset: Float, positionOffSetPixels: Int) {}
}
