/*
 * Returns the owner's parent Fragment, or null when it has none; an owner that is not a Fragment
 * throws ClassCastException.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * 通过外层LifecycleOwner获取ParentFragment
 */
internal class CpParentFragmentViewModel3(
    private val owner: LifecycleOwner
) : () -> Fragment? {
    override fun invoke(): Fragment? {
        return (owner as Fragment).parentFragment
    }
}
