/*
 * A function object taking a SmartClickAllDataModel; invoking it returns Unit with no effect.
 */
package com.torveria.duapp.modules.du_mall_common.widget.smartClick

import com.torveria.duapp.modules.du_mall_common.widget.smartClick.model.SmartClickAllDataModel

internal class SmartClickUpdateListener : (SmartClickAllDataModel) -> Unit {
    override fun invoke(model: SmartClickAllDataModel): Unit {
    }
}
