package com.ixmenix.hawk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The HawkBottomDialog lifecycle calls that HawkBottomSheetDialogWeaver wraps: each runs the
 * superclass (HawkBottomDialog) implementation for the sheet dialog.
 */
internal object HawkBottomDialogWeaver {

    @JvmStatic
    fun FragmentMethodWeaver_onCreate(_this: HawkBottomSheetDialog, savedInstanceState: Bundle?) {
        HawkBottomSheetDialog.performCreate(_this, savedInstanceState)
    }

    @JvmStatic
    fun FragmentMethodWeaver_onCreateView(_this: HawkBottomSheetDialog, inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return HawkBottomSheetDialog.performCreateView(_this, inflater ?: LayoutInflater.from(_this.requireContext()), container, savedInstanceState)
    }

    @JvmStatic
    fun FragmentMethodWeaver_onStart(_this: HawkBottomSheetDialog) {
        HawkBottomSheetDialog.performStart(_this)
    }
}
