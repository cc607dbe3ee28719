/*
 * Maps an exposure index to the child at that position in the fragment's contentLayout.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import android.view.View

internal class ExposureChildLookup(private val fragment: AdditionalInformationFragment): Function1<Any?, View?> {
    override fun invoke(value: Any?): View? {
        // Any Number is accepted and truncated to Int, so 2.7 selects child 2.
        val index1 = (value as Number).toInt()

        // getChildAt returns null for an out-of-range index.
        val view = fragment.binding.contentLayout.getChildAt(index1)

        return view
    }
}
