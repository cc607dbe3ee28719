package com.torveria.duapp.modules.du_mall_common.widget.smartClick

/**
 * Re-reads the config on every call, so changed values apply on the next invocation.
 */
internal object SmartClickDownDelayTimeProvider : () -> Long {
    override fun invoke(): Long {
        // Falls back to 300 ms when the configured delay is not positive
        return SmartClickConfigHelper.configModel.downDelayTime.takeIf { it > 0 }
            ?: 300L
    }
}
