/*
 * Maps each size-role operation to its integer type code.
 */
package com.torveria.duapp.modules.du_mall_common.model

enum class SizeRoleOptionType constructor(val type: Int) {
    DELETE_ROLE(type = 3),
    CHANGE_ROLE(type = 4),
    UPDATE_ROLE(type = 6),
    ADD_ROLE(type = 7);
}
