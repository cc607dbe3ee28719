/*
 * Returns the parent fragment of the owner, which must be a Fragment, or null when that fragment
 * has no parent.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

class RequireParentFragmentViewModel3(
    private val owner: LifecycleOwner,
) : (() -> Fragment?) {

    override fun invoke(): Fragment? = (owner as Fragment).parentFragment
}
