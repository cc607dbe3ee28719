package com.torveria.duapp.modules.du_mall_common.utils.exposure

/**
 * Returns a no-argument callback with an empty body, so invoking it does nothing.
 */
internal fun MallModuleViewAppearShow(): () -> Unit = {

}
