/*
 * Supplies a fresh SmartClickAllDataModel on each invocation, as a no-argument function returning
 * Any?.
 */
package com.torveria.duapp.modules.du_mall_common.widget.smartClick

import com.torveria.duapp.modules.du_mall_common.widget.smartClick.model.SmartClickAllDataModel

internal class SmartClickBPMItemModelAllDataModel : () -> Any? {
    override fun invoke(): Any? {
        return SmartClickAllDataModel()
    }
}
