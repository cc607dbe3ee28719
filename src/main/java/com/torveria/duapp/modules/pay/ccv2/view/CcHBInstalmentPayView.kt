/*
 * Shows the instalment variant of the Huabei pay method: one selectable row plus a picker of
 * instalment rates taken from the model's instalment data, with the chosen rate kept in the view
 * model. update lets the base class bind the row first. It then either disables the row and hides
 * the picker, or binds the rate list with a callback that turns taps into a selection. Every
 * selection goes through selectRate, which stores the rate in the view model and scrolls the
 * picker to that rate. While payment is locked, the selection is cleared and the picker reset to
 * its first entry before refreshInstalment runs as if the model were selected.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.model.pay.EPAIRateModel
import com.torveria.duapp.modules.du_mall_common.model.pay.InstallmentModel
import com.torveria.duapp.modules.pay.ccv2.CcConstants
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel
import com.torveria.duapp.modules.pay.ccv2.model.CcHBInstalmentPayModel
import com.torveria.duapp.modules.pay.databinding.DuPayItemAlipayFenqiBinding
import com.torveria.duapp.modules.pay.view.PayItemView
import events.PayMethodSelectEvent

class CcHBInstalmentPayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CcBasePayMethodView<Any?>(context, attrs, defStyleAttr) {

    /**
     * Stays null until createBinding runs; every other method dereferences it with !!, so they may
     * only be called after the binding exists.
     */
    private var binding: DuPayItemAlipayFenqiBinding? = null

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        needAttachToRoot: Boolean
    ): ViewBinding {
        // needAttachToRoot is not passed on here.
        binding = DuPayItemAlipayFenqiBinding.inflate(layoutInflater, viewGroup)
        return binding!!
    }

    override fun getPayMethodEnum(): PayMethodEnum {
        return PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_HBFQ
    }

    /**
     * While payment is locked, taps on the row are refused.
     */
    override fun canClickPayItem(): Boolean = !mViewModel.isPayLocked

    override fun update(model: Any?) {
        // Any other model type throws ClassCastException here, before the base class sees it.
        model as CcHBInstalmentPayModel
        super.update(model)
        getPayItemView().setRightView(mViewModel.isPayLocked.not())
        val payMethodModel = payMethod
        val instalmentModel = model.instalmentModel
        // isAvaible() returning null counts as unavailable, because only true passes; a missing
        // rate list and an empty one are treated alike.
        if (payMethodModel == null || payMethodModel.isAvaible() != true || instalmentModel == null || instalmentModel.calList.isNullOrEmpty()) {
            getPayItemView().isEnabled = false
            binding!!.installmentView.visibility = GONE
            return
        }
        val finalModel = instalmentModel.calList
        binding!!.installmentView.visibility = VISIBLE
        // Taps from the view are acted on, and so are calls flagged fromMethod while payment is
        // locked. Such a call records the rate and, if the row is not selected yet, makes
        // instalment Huabei the current method.
        binding!!.installmentView.bindData(
            finalModel,
            CcConstants.InstalmentType.INSTALMENT_TYPE_HBFQ.type,
            { rateModel, fromMethod ->
                if (!fromMethod || mViewModel.isPayLocked) {
                    selectRate(rateModel)
                    if (!getPayItemView().isSelected) {
                        mViewModel.setCurrentSelectedPayMethod(
                            CcCurrentPayMethodModel(
                                PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_HBFQ
                            )
                        )
                    }
                    if (mViewModel.isPayLocked) {
                        // Locked pages also announce the selection on the activity's page bus; the
                        // context must be an AppCompatActivity or this cast throws.
                        PageEventBus.getInstanceFromOwner(context as AppCompatActivity).post(PayMethodSelectEvent())
                    }
                }
            },
            enable = true
        )
        if (mViewModel.isPayLocked) {
            // 后置逻辑, 默认选第一个
            mViewModel.setHbSelectedItem(null)
            binding!!.installmentView.refreshAndScrollTo(defaultIndex)
            refreshInstalment(true, instalmentModel)
        } else {
            refreshInstalment(model.isSelected, instalmentModel)
        }
    }

    /**
     * Shows the picker only for a selected model; a selected model whose row is not selected yet
     * gets a cleared choice and a picker at position 0.
     */
    private fun refreshInstalment(iSelected: Boolean, instalmentModel: InstallmentModel) {
        if (iSelected) {
            binding!!.installmentView.visibility = VISIBLE
            if (getPayItemView().isSelected) {
                // 依次取: 已选中的分期, 默认 sku 对应的分期, 最后一个带活动标签的分期, 第一个分期
                val selectModel =
                    mViewModel.hbSelectedLiveData.value?.let { selectedModel ->
                        instalmentModel.calList?.find {
                            // A non-empty skuId is required so that two null or empty skuIds never
                            // count as a match.
                            it.skuId.isNullOrEmpty().not() && it.skuId == selectedModel.skuId
                        }
                    } ?: mViewModel.cashierModelLiveData.value?.let { cashierModel ->
                        instalmentModel.calList?.find {
                            it.skuId.isNullOrEmpty().not() && it.skuId == cashierModel.defaultSkuId
                        }
                    } ?: instalmentModel.calList?.run {
                        // For rates [a with tags, b with tags, c without tags] this picks b; with
                        // no tagged rate it takes the first, and an empty list yields null.
                        lastOrNull { !it.contentList.isNullOrEmpty() } ?: firstOrNull()
                    }
                selectRate(selectModel)
            } else {
                mViewModel.setHbSelectedItem(null)
                binding!!.installmentView.refreshAndScrollTo(defaultIndex)
            }
        } else {
            binding!!.installmentView.visibility = GONE
        }
    }

    /**
     * The position is looked up by skuId in the cashier model's aliHb list, not in the list bound
     * to the picker; it is 0 when any link of that chain is null.
     */
    private fun selectRate(model: EPAIRateModel?) {
        mViewModel.setHbSelectedItem(model)
        val index = mViewModel.cashierModelLiveData.value?.aliHb?.calList?.indexOfFirst {
            model?.skuId == it.skuId
        } ?: 0
        binding!!.installmentView.refreshAndScrollTo(index)
    }

    override fun getPayItemView(): PayItemView {
        return binding!!.methodHuabeiFenqiItem
    }

    companion object {
        /**
         * The picker position used whenever the selection is cleared.
         */
        const val defaultIndex = 0
    }

}
