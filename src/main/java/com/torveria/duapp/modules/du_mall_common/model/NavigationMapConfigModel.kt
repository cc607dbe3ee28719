/*
 * Holds whether map navigation is enabled and which app names it supports, with a ready-made
 * default.
 */
package com.torveria.duapp.modules.du_mall_common.model

import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

data class NavigationMapConfigModel(
    val enable: Boolean,
    val supportAppName: List<String>?
) {
    companion object {
        /**
         * Built once, when the companion is first accessed, so the three names are read from
         * string resources only then.
         */
        val DEFAULT = NavigationMapConfigModel(
            enable = true,
            supportAppName = listOf(getStringRes(R.string.du_common_nav_map_name),
                getStringRes(R.string.du_common_nav_map_name1),
                getStringRes(R.string.du_common_nav_map_name_dd))
        )
    }
}
