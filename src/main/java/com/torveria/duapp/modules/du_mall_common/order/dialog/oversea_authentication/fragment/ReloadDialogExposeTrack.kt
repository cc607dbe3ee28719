/*
 * Lifecycle callback that reports a reload dialog's exposure through the fragment's tracker.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.fragment

import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.extension.isFragmentAlive

internal class ReloadDialogExposeTrack(
    private val commonDialog: CommonDialog,
    private val fragment: CoRealNameAuthenticationFragment,
    private val exposeId: String
) : Function1<LifecycleOwner, Unit> {
    override fun invoke(owner: LifecycleOwner) {
        // Reports the exposure only when isFragmentAlive is true for the dialog, so nothing is
        // sent otherwise.
        if (commonDialog.isFragmentAlive()) {
            fragment.realNameAuthModel?.itemDialogExpose?.invoke(exposeId)
        }
    }
}
