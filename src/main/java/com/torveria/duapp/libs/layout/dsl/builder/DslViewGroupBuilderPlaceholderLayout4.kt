/*
 * PlaceholderLayout handler; run with an empty block returns Unit, so invoke leaves the layout
 * unchanged.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import com.torveria.duapp.common.widget.PlaceholderLayout

private object DslViewGroupBuilderPlaceholderLayout4 : (PlaceholderLayout) -> Unit {
    override fun invoke(layout: PlaceholderLayout) = layout.run {

    }
}
