/*
 * Base lifecycle observer whose default createFragment returns a new empty Fragment.
 */
package com.torveria.duapp.libs.common_search.handler

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver

open class BaseSearchLifecycleHandler : DefaultLifecycleObserver {

    /**
     * Subclasses override this to map a tab index and tag to a fragment.
     */
    open fun createFragment(index: Int, tag: String): Fragment = Fragment()
}
