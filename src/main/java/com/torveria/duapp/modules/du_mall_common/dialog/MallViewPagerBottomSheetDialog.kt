/*
 * Bottom-sheet dialog base whose lifecycle overrides pass control to
 * MallViewPagerBottomSheetDialog_boostWeave, which times each step and reports it to
 * UIComponentDispatcher. onCreate, onCreateView and onStart go on to the parent's weave functions.
 * onResume and onViewCreated come back into this class through the companion bodies. After the
 * parent's onViewCreated runs, a page-change listener is attached to the pager that the subclass
 * supplies.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils

abstract class MallViewPagerBottomSheetDialog : MallBaseBottomSheetDialog() {

    /**
     * Final, so subclasses cannot bypass the timed path for this step; the same holds for
     * onCreateView and onStart.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        MallViewPagerBottomSheetDialog_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return MallViewPagerBottomSheetDialog_boostWeave.FragmentMethodWeaver_onCreateView(
            this,
            inflater,
            container,
            savedInstanceState
        )
    }

    /**
     * Left open: an override that does not call super skips both the timing and the parent
     * onResume.
     */
    override fun onResume() {
        MallViewPagerBottomSheetDialog_boostWeave.FragmentMethodWeaver_onResume(this)
    }

    final override fun onStart() {
        MallViewPagerBottomSheetDialog_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    /**
     * An override that does not call super leaves the pager without its listener and reports no
     * view-created timing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MallViewPagerBottomSheetDialog_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * Called after the parent's onViewCreated, so the pager must already be reachable from the
     * inflated view.
     */
    abstract fun getViewPager(): ViewPager

    /**
     * Companion functions cannot use super on an instance, so these private helpers reach the
     * parent implementations for them.
     */
    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun superOnResume() {
        super.onResume()
    }

    companion object {
        const val defaultCode = 0x00

        @JvmStatic
        fun onViewCreatedBody(dialog: MallViewPagerBottomSheetDialog, view: View, savedInstanceState: Bundle?) {
            dialog.superOnViewCreated(view, savedInstanceState)
            val viewPager = dialog.getViewPager()
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    ViewTouchUtils.postSafely(viewPager, Runnable {
                    })
                }
            })
        }

        @JvmStatic
        fun onResumeBody(dialog: MallViewPagerBottomSheetDialog) {
            dialog.superOnResume()
        }
    }
}
