/*
 * Holds one text in its chinese, english and ru forms, all non-null.
 */
package com.torveria.duapp.modules.du_mall_common.model

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class MallTranslateModel(
    val chinese: String,
    val english: String,
    val ru: String,
)
