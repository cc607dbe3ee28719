/*
 * Finds the closest Fragment whose root view contains this view, falling back to the hosting
 * FragmentActivity. It maps the root view of every fragment, nested ones included, to its
 * fragment. It then walks up the parents from this view until it reaches the content view.
 */
@file:JvmName("ViewLifecycleOwnerKt")

package com.torveria.duapp.modules.financialstagesdk.utils.extension

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

fun View.findLifecycleOwner(): LifecycleOwner? {
    // Context 为 FragmentActivity 时，查找包含该 View 的 Fragment，找不到则使用 Activity
    if (context is FragmentActivity) {
        val appCompatActivity = context as FragmentActivity
        val lifecycleOwner: LifecycleOwner = appCompatActivity
        val fragmentViewMap = mutableMapOf<View, Fragment?>()
        // Only fragments with a created view are mapped, and only their child managers are
        // searched further.
        fun collectFragmentViews(fragments: Collection<Fragment?>?) {
            if (fragments == null) return

            for (fragment in fragments) {
                if (fragment == null) continue

                fragment.view?.let {
                    fragmentViewMap[it] = fragment
                    collectFragmentViews(fragment.childFragmentManager.fragments)
                }
            }
        }

        collectFragmentViews(appCompatActivity.supportFragmentManager.fragments)
        if(fragmentViewMap.isNotEmpty()){
            val contentView: View? = appCompatActivity.findViewById(android.R.id.content)
            var currentView = this
            // The view itself is checked first, and nearer ancestors win, so a nested child
            // fragment is preferred over its parent. A detached view stops when its parent is not
            // a View.
            while (currentView != contentView) {
                fragmentViewMap[currentView]?.also {
                    return it
                }
                if(currentView.parent is View){
                    currentView = currentView.parent as View
                }else{
                    break
                }
            }
        }
        // This is reached when no fragment root lies on the path, or when no fragment has a view.
        return lifecycleOwner
    }
    // 如果 Context 不是 FragmentActivity，返回 null
    return null
}
