/*
 * Collects the fragments that are currently on screen into a list supplied by the caller,
 * searching depth-first through each fragment's child manager. A fragment counts only if it is
 * added, resumed, not hidden and has its user-visible hint set. Fragments whose simple class name
 * is in the ignore list are skipped together with all of their children. The collector is appended
 * to, never cleared.
 */
@file:JvmName("VisibleFragments")

package com.torveria.duapp.common.utils

import androidx.fragment.app.Fragment

@JvmField
val ignoredFragmentNames: Array<String> = arrayOf("SupportRequestManagerFragment", "RxPermissionsFragment")

fun collectVisibleFragments(collector: ArrayList<Fragment>, fragments: List<Fragment>) {
    // Walks from the end of the list, so the most recently added fragments are collected first.
    var i = fragments.size
    while (i > 0) {
        val fragment = fragments[i - 1]
        if (fragment.isAdded && fragment.isResumed && !fragment.isHidden && fragment.userVisibleHint) {
            val fragmentName = fragment.javaClass.simpleName
            var fragmentNameHited = false
            for (igrName in ignoredFragmentNames) {
                if (igrName == fragmentName) {
                    fragmentNameHited = true
                    break
                }
            }
            // 被忽略的 fragment 不收集，也不遍历其子 fragment
            if (!fragmentNameHited) {
                // Each parent is added before its visible children.
                collector.add(fragment)
                val childFM = fragment.childFragmentManager
                if (childFM.fragments.isNotEmpty()) {
                    collectVisibleFragments(collector, childFM.fragments)
                }
            }
        }
        --i
    }
}
