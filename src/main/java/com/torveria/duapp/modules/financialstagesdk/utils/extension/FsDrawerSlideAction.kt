/*
 * Singleton function object taking the drawer view and slide offset, doing nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import android.view.View

object FsDrawerSlideAction : (View, Float) -> Unit {
    override fun invoke(drawerView: View, slideOffset: Float) {}
}
