/*
 * Provides a private singleton factory that creates a new ZanAnimatorHelper with its no-argument
 * constructor on each invoke.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.uni

import animation.ZanAnimatorHelper

private object ZanAnimatorHelperFactory : () -> ZanAnimatorHelper {
    override fun invoke(): ZanAnimatorHelper {
        return ZanAnimatorHelper()
    }
}
