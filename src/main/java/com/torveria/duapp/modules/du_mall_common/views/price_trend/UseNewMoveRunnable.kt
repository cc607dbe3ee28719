package com.torveria.duapp.modules.du_mall_common.views.price_trend

import com.torveria.duapp.common.helper.RemoteConfigHelper

/** Reads the remote switch for the move runnable fix; on by default. */
internal class UseNewMoveRunnable : () -> Boolean {
    override fun invoke(): Boolean {
        // Returns true when the remote value is absent, so the fix is on unless switched off.
        return RemoteConfigHelper.getBoolean("productDetails", "v574_move_runnable_fix", true)
    }

    companion object {
        /**
         * Exposes INSTANCE to Java as a static field, with no getter.
         */
        @JvmField
        val INSTANCE = UseNewMoveRunnable()
    }
}
