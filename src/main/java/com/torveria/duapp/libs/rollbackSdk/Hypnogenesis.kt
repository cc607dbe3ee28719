package com.torveria.duapp.libs.rollbackSdk

/**
 * Shared flag that makes the launch-finished action run only once.
 */
class Hypnogenesis {

    @Suppress("ObjectPrivatePropertyName")
    companion object {

        /**
         * One shared instance, so every registered callback reads and sets the same flag.
         */
        val instance: Hypnogenesis by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Hypnogenesis()
        }
    }

    var hasFired = false
}
