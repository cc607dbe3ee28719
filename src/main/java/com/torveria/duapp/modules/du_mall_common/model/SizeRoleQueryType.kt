/*
 * Integer codes for querying role data and showing or hiding roles.
 */
package com.torveria.duapp.modules.du_mall_common.model

enum class SizeRoleQueryType constructor(val type: Int) {
    DEFAULT_QUERY(type = 0),
    QUERY_ROLE_DATA_AND_SHOW_ROLE(type = 1),
    QUERY_ROLE_DATA_HIDE_ROLE(type = 2);
}
