/*
 * Singleton function object taking the opened drawer view and doing nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import android.view.View

object FsDrawerOpenedAction : (View) -> Unit {
    override fun invoke(drawerView: View) {}
}
