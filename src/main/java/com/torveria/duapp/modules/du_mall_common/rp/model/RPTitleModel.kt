/*
 * Model for the feed's header row.
 */
package com.torveria.duapp.modules.du_mall_common.rp.model

import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

data class RPTitleModel(
    val title: String = R.string.du_mall_common_recommend.getStringRes(),
)
