/*
 * A bottom sheet that loads a proposed return address for a retrieve order and lets the seller
 * confirm it. initView wires the close, cancel and confirm buttons, then calls fetch, which
 * requests the address data and shows one of three states in the placeholder: the content, a
 * network error with retry, or empty. Confirm sends the same order number and address id from the
 * arguments to updateReturnAddress. The binding is lateinit and set only in onCreateViewBinding,
 * so that call must happen before initView or any callback touches a view.
 */
package com.torveria.duapp.modules.depositv2.common.dialog

import com.torveria.duapp.modules.depositv2.common.dialog.model.RetrieveUpdateResultModel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.deposit.databinding.DialogSellerRetrieveModifyAddressBinding
import com.torveria.duapp.modules.depositv2.common.dialog.model.GFRetrieveAddressModel
import com.torveria.duapp.modules.depositv2.common.dialog.model.RetrieveModifyAddressModel
import com.torveria.duapp.modules.depositv2.common.dialog.view.GFAddressWidgetModel
import com.torveria.duapp.modules.depositv2.http.DepositFacadeV2
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog

class SellerRetrieveModifyAddressDialog : MallBaseBottomDialog() {
    lateinit var binding: DialogSellerRetrieveModifyAddressBinding

    /**
     * Read lazily from the arguments on first use; null when there are no arguments, and 0 when
     * the Bundle lacks the key.
     */
    private val addressId by lazy { arguments?.getLong("KEY_DATA") }
    private val retrieveOrderNo by lazy { arguments?.getString("key_retrieve_order") }

    @JvmField
    var dismissCallback: (() -> Unit)? = null

    /**
     * Fixed 500dp sheet height, used together with hasFixedHeight returning true.
     */
    override fun getContentHeight(): Int = ScreenUtils.dpToPx(500)

    override fun initView(view: View?) {
        // The address widget is shown read-only here; the seller can only accept or dismiss it.
        binding.retrieveAddress.setModify(false)
        binding.iconClose.setDefaultClickListener {
            dismiss()
        }
        binding.tvCancel.setDefaultClickListener {
            dismiss()
        }

        binding.tvConfirm.setDefaultClickListener {
            // Sends the same order number and address id that fetch used, and passes handling of
            // the result to DialogResultCallback along with this dialog and its activity.
            DepositFacadeV2.updateReturnAddress(
                retrieveOrderNo,
                addressId,
                DialogResultCallback<RetrieveUpdateResultModel>(
                    this@SellerRetrieveModifyAddressDialog,
                    requireActivity()
                )
            )
        }
        fetch()
    }

    private fun fetch() {
        // Loading stays visible until the callback switches the placeholder to content, error or
        // empty.
        binding.placeHolder.showLoading(null)
        DepositFacadeV2.returnAddressUpdateConfirm(retrieveOrderNo, addressId, object :
            ToastErrorCallback<RetrieveModifyAddressModel>() {
            override fun onBzError(bzError: SimpleErrorMsg<RetrieveModifyAddressModel>?) {
                super.onBzError(bzError)
                // The retry action calls fetch again, which shows loading once more; the lambda
                // returns true.
                binding.placeHolder.showNetworkError {
                    fetch()
                    true
                }
            }

            override fun onSuccess(result: RetrieveModifyAddressModel?) {
                super.onSuccess(result)
                // A null result with a successful response falls through to the empty state rather
                // than rendering blank fields.
                result?.let {
                    binding.placeHolder.showTargetView()
                    binding.tvTitle.text = it.title
                    binding.tvSubTitle.text = it.subTitle
                    binding.retrieveAddress.update(
                        GFAddressWidgetModel(
                            it.updateTips, GFRetrieveAddressModel(
                                it.addressDetail,
                                it.addressId,
                                it.name,
                                it.mobile
                            )
                        )
                    )
                } ?: run {
                    // No data: show the empty state
                    binding.placeHolder.showEmpty()
                }
            }
        })
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        val inflate = DialogSellerRetrieveModifyAddressBinding.inflate(inflater, parent, attachToParent)
        // Kept in the lateinit field so initView and the network callbacks can reach the views.
        binding = inflate
        return inflate
    }

    override fun isIncomeDialog(): Boolean = true

    override fun hasFixedHeight(): Boolean = true
}
