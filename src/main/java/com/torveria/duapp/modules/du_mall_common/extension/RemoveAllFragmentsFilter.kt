/*
 * Fragment predicate that returns true for every fragment it gets.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import androidx.fragment.app.Fragment

/**
 * 移除所有Fragment
 */
internal object RemoveAllFragmentsFilter : (Fragment) -> Boolean {
    override fun invoke(fragment: Fragment): Boolean = true
}
