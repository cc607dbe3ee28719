/*
 * Singleton function object taking the closed drawer view and doing nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import android.view.View

object FsDrawerClosedAction : (View) -> Unit {
    override fun invoke(drawerView: View) {}
}
