/*
 * Supplies a no-argument action that throws NullPointerException whenever it is invoked.
 */
package com.torveria.duapp.modules.rn.mini

internal class SendEventAction : Function0<Unit> {
    override fun invoke() {
        throw NullPointerException()
    }
}
