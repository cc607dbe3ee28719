package com.torveria.duapp.libs.du_component.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * The parent fragment, or the hosting activity when there is none.
 */
class CpParentViewModelMayNullParent(private val owner: LifecycleOwner) : () -> Any? {

    /**
     * owner must be a Fragment; any other LifecycleOwner throws ClassCastException here.
     */
    override operator fun invoke(): Any? {
        val owner = this.owner
        return (owner as Fragment).parentFragment ?: (owner as Fragment).activity
    }
}
