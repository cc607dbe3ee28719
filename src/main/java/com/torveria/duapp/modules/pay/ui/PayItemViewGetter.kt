/*
 * One-argument callback that returns the child view at the given index in the dialog binding's
 * footer layout.
 */
package com.torveria.duapp.modules.pay.ui

import android.view.View
import com.torveria.duapp.modules.pay.databinding.DialogPaySelectorBinding
import kotlin.jvm.internal.Lambda

internal class PayItemViewGetter(
    val dialog: PaySelectorDialog
) : Lambda<View?>(1), Function1<Int, View?> {

    override fun invoke(index: Int): View? {
        val binding: DialogPaySelectorBinding = dialog.binding
        // getChildAt returns null for an index out of range, which is why the result is nullable.
        return binding.footerLayout.getChildAt(index)
    }
}
