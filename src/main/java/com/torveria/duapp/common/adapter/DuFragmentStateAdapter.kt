/*
 * State-saving pager adapter that resumes only the visible fragment and counts pages from items;
 * subclasses may override getCount but not finishUpdate.
 */
package com.torveria.duapp.common.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class DuFragmentStateAdapter<Item>(manager: FragmentManager) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    @JvmField
    val items = ArrayList<Item>()

    override fun getCount(): Int {
        return items.size
    }

    final override fun finishUpdate(container: ViewGroup) {
        // Errors from committing the pending fragment transaction are printed instead of thrown.
        try {
            super.finishUpdate(container)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
