/*
 * A Group-to-Unit function whose invoke accepts the Group and leaves it unchanged.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import androidx.constraintlayout.widget.Group

internal class DslViewGroupBuilderKtGroup4 : Function1<Group, Unit> {
    override fun invoke(it: Group) {
    }
}
