/*
 * Reads the enable flag from SmartClickConfigHelper.configModel on every invocation.
 */
package com.torveria.duapp.modules.du_mall_common.widget.smartClick

internal object SmartClickEnableProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return SmartClickConfigHelper.configModel.enable
    }
}
