/*
 * A View-to-Unit function whose invoke receives a view and leaves it unchanged.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.view.View

class DslViewGroupBuilderKtCustomView3 : Function1<View, Unit> {
    override fun invoke(view: View) {
    }
}
