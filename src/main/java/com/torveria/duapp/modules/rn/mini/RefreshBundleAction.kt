/*
 * Invokable action that calls refreshBundle on its MiniReactMainFragment.
 */
package com.torveria.duapp.modules.rn.mini

internal class RefreshBundleAction(
    private val fragment: MiniReactMainFragment
) : () -> Unit {
    override fun invoke() {
        fragment.refreshBundle()
    }
}
