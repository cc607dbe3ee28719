/*
 * Callback that requests the status of one retrieve number through DepositFacadeV2 and passes the
 * result to an MFSRetrieveStatusCallback built from the same helper and number.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.helper

import com.torveria.duapp.modules.depositv2.http.DepositFacadeV2

private class FetchRetrieveStatusAction(
    private val helper: MFSRetrieveSubmitHelper,
    private val retrieveNo: String,
) : () -> Unit {

    override fun invoke() {
        DepositFacadeV2.mfsRetrieveStatus(retrieveNo,
            MFSRetrieveStatusCallback(helper, retrieveNo, helper.activity))
    }
}
