/*
 * A Group-to-Unit function whose invoke does nothing with the Group it receives.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import androidx.constraintlayout.widget.Group

internal class DslViewGroupBuilderKtGroup1 : Function1<Group, Unit> {
    override fun invoke(it: Group) {
    }
}
