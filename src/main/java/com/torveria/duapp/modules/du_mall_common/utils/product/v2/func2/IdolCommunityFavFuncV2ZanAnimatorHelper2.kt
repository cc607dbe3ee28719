/*
 * Factory that builds a new ZanAnimatorHelper on every call, so callers never share a helper
 * instance.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import animation.ZanAnimatorHelper

internal object IdolCommunityFavFuncV2ZanAnimatorHelper2 : Function0<ZanAnimatorHelper> {
    override fun invoke(): ZanAnimatorHelper {
        return ZanAnimatorHelper()
    }
}
