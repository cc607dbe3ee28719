/*
 * Wraps a non-null list of QATagItem, marked with IsNotNetModel.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
public data class QACategoryTags(
    public val list: List<QATagItem>
)
