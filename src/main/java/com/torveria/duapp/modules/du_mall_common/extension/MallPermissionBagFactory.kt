/*
 * A singleton factory that returns a new, empty SparseArray on each call.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import android.util.SparseArray

object mallPermissionBagFactory : () -> SparseArray<Any> {
    override fun invoke(): SparseArray<Any> = SparseArray()
}
