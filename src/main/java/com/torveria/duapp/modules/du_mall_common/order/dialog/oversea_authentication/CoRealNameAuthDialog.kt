/*
 * A bottom dialog that hosts CoRealNameAuthenticationFragment in a container view and forwards the
 * Parcelable models from its own arguments to it. The title resource depends on whether a protocol
 * model was supplied. Both the dialog's close button and the fragment's close callback dismiss the
 * dialog.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication

import android.os.Bundle
import com.torveria.duapp.modules.du_mall_common.extension.ResourceUtils
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.fragment.CoRealNameAuthenticationFragment
import com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model.OrderUpdateIdForCCModel
import com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model.UploadProtocolModel

class CoRealNameAuthDialog : AsBaseBottomDialog() {

    companion object {

    }

    /**
     * Lazily read from arguments on first use; null when the argument or the arguments Bundle is
     * absent.
     */
    private val currentCCModel by lazy {
        arguments?.getParcelable<OrderUpdateIdForCCModel>("orderUpdateIdForCCModel")
    }
    private val uploadProtocolModel by lazy {
        arguments?.getParcelable<UploadProtocolModel>("protocolModel")
    }

    override fun getContentTopPadding(): Int {
        return 2131492922
    }

    override fun onCloseClick() {
        dismiss()
    }

    override fun setupContent() {
        // Two different string resources: one when no protocol model was passed, the other when
        // one was.
        setTitleText(
            ResourceUtils.getStringRes(
                if (uploadProtocolModel == null) {
                    2131756242
                } else {
                    2131756191
                }
            )
        )

        // Locals resolve ahead of members of the apply receiver below, so the fragment's Bundle is
        // filled from this dialog's values.
        val currentCCModel = currentCCModel
        val uploadProtocolModel = uploadProtocolModel

        val fragment = CoRealNameAuthenticationFragment().apply {
            arguments = Bundle().apply {
                putBoolean("showTitle", false)
                // The CC model is put even when null, while the protocol model is added only when
                // present.
                putParcelable("orderUpdateIdForCCModel", currentCCModel)
                uploadProtocolModel?.let {
                    putParcelable("protocolModel", it)
                }
            }
            // Dismisses the dialog for any model passed back, including null; this@ is needed
            // because this inside apply is the fragment.
            onCloseCallback = { model ->
                if (model != null) {

                }
                this@CoRealNameAuthDialog.dismiss()
            }
            realNameAuthModel = null
        }

        childFragmentManager.beginTransaction()
            .add(com.melnetec.seller.R.id.flRealNameAuthenticationContainer, fragment)
            .commit()
    }
}
