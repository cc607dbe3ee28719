/*
 * A View-to-Unit function whose invoke ignores the view it is given.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.view.View

class DslViewGroupBuilderKtCustomView2 : Function1<View, Unit> {
    override fun invoke(view: View) {
    }
}
