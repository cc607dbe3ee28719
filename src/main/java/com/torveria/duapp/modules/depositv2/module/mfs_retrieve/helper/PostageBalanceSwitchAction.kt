/*
 * Callback that makes the same retrieve type switch as HandleDataAction, but has no dialog to
 * dismiss.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.helper

private class PostageBalanceSwitchAction(private val helper: MFSRetrieveSubmitHelper) : () -> Unit {

    override fun invoke() {
        helper.viewModel.changeToDF.value = true
        helper.viewModel.switchRetrieveType()
    }
}
