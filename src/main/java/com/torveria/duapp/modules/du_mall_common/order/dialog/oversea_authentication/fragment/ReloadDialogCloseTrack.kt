/*
 * Function object that reports a close click for the given expose id through the fragment's dialog
 * click tracker.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.fragment

internal class ReloadDialogCloseTrack(
    private val fragment: CoRealNameAuthenticationFragment,
    private val exposeId: String
) : () -> Unit {
    override fun invoke() {
        fragment.realNameAuthModel?.itemDialogClickTrack?.invoke(exposeId,"关闭")
    }
}
