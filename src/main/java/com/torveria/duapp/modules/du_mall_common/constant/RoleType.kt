/*
 * Assigns integer codes 0, 1 and 2 to no role, buyer and seller.
 */
package com.torveria.duapp.modules.du_mall_common.constant

enum class RoleType(val value: Int) {
    None(0),
    Buyer(1),
    Seller(2);

    companion object {
    }
}
