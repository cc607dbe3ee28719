/*
 * Returns the fixed string "1" for both page type and page version on every call.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

object QaSensorHelper {
    fun pageType(): String {
        return "1"
    }

    fun pageVersion(): String {
        return "1"
    }


}
