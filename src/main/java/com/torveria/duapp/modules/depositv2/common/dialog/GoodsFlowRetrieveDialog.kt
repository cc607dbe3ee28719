/*
 * Shows a fixed-height bottom sheet for confirming a goods retrieval. It reads the address id,
 * serial number and a JSON list of business numbers from its arguments. Every time it resumes, it
 * asks DepositFacadeV2 for confirmation data and fills the title, tips, address, shipping and
 * charge widgets. The placeholder handles the loading, network-error retry and empty states.
 * Confirm runs the optional callback first and then posts a MessageEvent with the address id and
 * serial number.
 */
package com.torveria.duapp.modules.depositv2.common.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import events.EventDispatcher
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.deposit.databinding.DialogGoodsFlowRetrieveBinding
import com.torveria.duapp.modules.depositv2.common.dialog.model.GfRetrieveConfirmModel
import com.torveria.duapp.modules.depositv2.common.dialog.view.GFAddressWidgetModel
import com.torveria.duapp.modules.depositv2.common.dialog.view.GFShippingModel
import com.torveria.duapp.modules.depositv2.http.DepositFacadeV2
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.model.GoodFlowsBatchRetrieveRequestModel
import com.torveria.duapp.modules.du_mall_common.model.seller.GoodsFlowRetrieveAddressModel
import com.torveria.model.event.MessageEvent
import api.model.SimpleErrorMsg
import app.display.ScreenUtils

class GoodsFlowRetrieveDialog : MallBaseBottomDialog() {

    companion object {
        val DEFAULT_INDEX = 0
    }

    /**
     * Set only in onCreateViewBinding, so initView and fetch depend on that running first. Reading
     * it earlier throws.
     */
    private lateinit var binding: DialogGoodsFlowRetrieveBinding

    /**
     * Null only when there are no arguments at all. A missing key yields 0, because Bundle.getLong
     * defaults to 0.
     */
    private val addressId by lazy { arguments?.getLong("KEY_DATA") }


    /**
     * 序列号
     */
    private val serialNumber by lazy { arguments?.getString("key_serial_number") }
    /**
     * A JSON array string that fetch parses into request models. When parsing gives null, an empty
     * list is sent instead.
     */
    private val bizNoList by lazy { arguments?.getString("key_biz_no_list") }

    /**
     * Fixed at 500dp, which pairs with hasFixedHeight returning true.
     */
    override fun getContentHeight(): Int = ScreenUtils.dpToPx(500)

    //拖动关闭
    override fun isDraggable(): Boolean = true

    //固定高度
    override fun hasFixedHeight(): Boolean = true
    /**
     * Invoked before the confirm event is posted, so listeners of both see the same click in that
     * order.
     */
    var onConfirmCallback : (()->Unit)? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        val inflate = DialogGoodsFlowRetrieveBinding.inflate(inflater, container, attachToParent)
        binding = inflate
        return inflate
    }

    override fun initView(v: View?) {
        binding.tvConfirm.setDefaultClickListener {
            onConfirmCallback?.invoke()
            EventDispatcher.getDefault().post(
                MessageEvent(
                    "GoodsFlowRetrieveConfirm"
                ).apply {
                    setResult(
                        GoodsFlowRetrieveAddressModel(
                            addressId = addressId,
                            serialNumber = serialNumber
                        )
                    )
                }
            )
        }
        binding.iconClose.setDefaultClickListener {
            dismiss()
        }
        // Changing the address only closes the sheet and leaves the rest to the caller.
        binding.retrieveAddress.modifyCallback = {
            dismiss()
        }
        // Opens the return-express settings page, but only while the dialog is attached to an
        // activity.
        binding.retrieveShipping.modifyCallback = {
            activity?.also {
                ARouter.getInstance().build("/seller/ReturnExpressSettingPage")
                    .navigation(it)
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // Re-fetching on each resume refreshes the freight info after the user comes back from the
        // settings page, with the loading state shown.
        fetch(true)
    }

    /**
     * force controls both the loading overlay and whether a null response shows the empty state.
     * With force false, the refresh runs silently and a null response leaves the current content
     * unchanged.
     */
    fun fetch(force : Boolean) {
        if (force) {
            binding.placeHolder.showLoading()

        }
        DepositFacadeV2.goodsFlowRetrieveConfirm(
            addressId, GsonHelper.parseList(GoodFlowsBatchRetrieveRequestModel::class.java,bizNoList)?: listOf()
            , object : ToastErrorCallback<GfRetrieveConfirmModel>() {
                override fun onBzError(p0: SimpleErrorMsg<GfRetrieveConfirmModel>?) {
                    super.onBzError(p0)
                    // Retry calls fetch again with force true and returns true from the handler.
                    binding.placeHolder.showNetworkError {
                        fetch(true)
                        true
                    }
                }
                override fun onSuccess(data: GfRetrieveConfirmModel?) {
                    super.onSuccess(data)
                    // Views are shown and updated only when data is non-null.
                    data?.also {
                        binding.placeHolder.showTargetView()
                        binding.tvTitle.text = it.pageTitle
                        binding.tvSubTitle.text = it.pageTips
                        binding.retrieveAddress.update(
                            GFAddressWidgetModel(
                                it.addressTips, it.address
                            )
                        )
                        binding.retrieveShipping.update(
                            GFShippingModel(it.freightInfo)
                        )
                        binding.chargeView.update(
                            it.depositInsufficientInfo
                        )
                    }
                    if (data == null && force){
                        binding.placeHolder.showEmpty()
                    }
                }
            }
        )
    }

}
