/*
 * Takes the form of a no-argument function object, so this unbinding step can be passed wherever a
 * plain () -> Unit callback is expected.
 */
package com.torveria.duapp.modules.rn.newruntime.adapter.instance

import com.facebook.react.ReactInstanceManager

// Detaches every Reanimated package from the given instance
internal class UnbindReanimatedPackages(private val manager: ReactInstanceManager) : () -> Unit {
    override fun invoke() {
        manager.packages.forEach { reactPackage ->
            if (reactPackage is com.swmansion.reanimated.IReanimatedPackageBinder) {
                reactPackage.unbindReactInstance()
            }
        }
    }
}
