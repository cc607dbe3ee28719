/*
 * Empty zero-argument callback; invoking it does nothing and returns Unit.
 */
package com.torveria.duapp.modules.du_mall_common.seller.helper

class VerifyCheckHelper1 : Function0<Unit>{
    override fun invoke() {
    }
}
