package com.torveria.duapp.common.photo

import com.torveria.duapp.common.utils.ToastUtils
import common.function.ThrowingPredicate

/**
 * Passes a granted permission through; a denial shows a toast asking to enable storage and yields
 * false.
 */
object StoragePermissionPredicate: ThrowingPredicate<Boolean> {
    override fun test(t: Boolean): Boolean {
        if (t) return true
        ToastUtils.showToast("请开启存储权限!")
        return false
    }
}
