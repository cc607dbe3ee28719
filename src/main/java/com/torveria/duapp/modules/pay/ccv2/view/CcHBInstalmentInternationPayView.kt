/*
 * Renders the international instalment pay method row with its plan list and keeps the chosen plan
 * in the Activity-shared CcViewModel. update first checks availability and then binds the list
 * with a click callback. Select mode, row selection and activity tags then decide whether the list
 * shows. refreshInstalmentView picks a plan through a chain of fallbacks, and selectInstalmentRate
 * stores it and scrolls to it. createBinding must run before update.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.model.pay.EPAIRateModel
import com.torveria.duapp.modules.du_mall_common.model.pay.InstallmentModel
import com.torveria.duapp.modules.pay.ccv2.CcConstants
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel
import com.torveria.duapp.modules.pay.ccv2.model.CcHBInstalmentInternationPayModel
import com.torveria.duapp.modules.pay.databinding.DuPayItemAlipayFenqiBinding
import com.torveria.duapp.modules.pay.view.PayItemView
import events.PayMethodSelectEvent

/**
 * 花呗分期（国际）支付方式
 */
class CcHBInstalmentInternationPayView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CcBasePayMethodView<Any?>(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_POSITION = 0
    }
    private lateinit var binding: DuPayItemAlipayFenqiBinding

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding = DuPayItemAlipayFenqiBinding.inflate(inflater, parent)
        return binding
    }

    override fun getPayMethodEnum(): PayMethodEnum {
        return PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_INTERNATION_HBFQ
    }

    /**
     * Reports the row as not clickable while instalment select mode is on, so plans are chosen by
     * tapping them in the list.
     */
    override fun canClickPayItem(): Boolean {
        return !mViewModel.isInstalmentSelectMode
    }

    override fun update(data: Any?) {
        val it = data as CcHBInstalmentInternationPayModel
        super.update(it)
        getPayItemView().setRightView(!mViewModel.isInstalmentSelectMode)
        // A null payMethod also fails isAvaible() != true. In every failing case the row is
        // disabled, the list is hidden and no click callback is bound.
        if (payMethod?.isAvaible() != true || it.instalmentModel == null || it.instalmentModel?.calList.isNullOrEmpty()) {
            getPayItemView().isEnabled = false
            binding.installmentView.visibility = View.GONE
            return
        }
        binding.installmentView.visibility = View.VISIBLE
        binding.installmentView.bindData(it.instalmentModel?.calList, CcConstants.InstalmentType.INSTALMENT_TYPE_HBFQ.type,
            {rate, isSelected ->
                if (isSelected && !mViewModel.isInstalmentSelectMode) {
                    // A tap on the already selected plan does nothing outside select mode. In
                    // select mode the tap is still handled, so the event below is posted.
                    return@bindData
                }
                selectInstalmentRate(rate)
                if (!getPayItemView().isSelected) {
                    mViewModel.setCurrentSelectedPayMethod(CcCurrentPayMethodModel(PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_INTERNATION_HBFQ))
                }
                // context must be an AppCompatActivity here, otherwise the cast throws.
                if (mViewModel.isInstalmentSelectMode) {
                    PageEventBus.getInstanceFromOwner(
                        context as AppCompatActivity
                    ).post(PayMethodSelectEvent())
                }
            }, true
        )
        if (mViewModel.isInstalmentSelectMode) {
            // The cached choice is dropped first, so the refresh below skips the cached skuId. If
            // the row is selected, the plan is picked starting from defaultSkuId.
            clearInstalmentSelection()
            refreshInstalmentView(true, it.instalmentModel)
            return
        }
        // 选中时刷新分期选中态；未选中时清除选中态，支付方式或任一期次带活动标签时仍展示分期
        if (it.isSelected) {
            refreshInstalmentView(true, it.instalmentModel)
            return
        }
        clearInstalmentSelection()
        if (!it.payMethod.contentList.isNullOrEmpty()
            || it.instalmentModel?.calList?.any { !it.contentList.isNullOrEmpty() } == true
        ) {
            refreshInstalmentView(true, it.instalmentModel)
        } else {
            refreshInstalmentView(false, it.instalmentModel)
        }
    }

    /**
     * Nulls the shared selection and scrolls the plan list back to position 0.
     */
    private fun clearInstalmentSelection() {
        mViewModel.setHbSelectedItem(null)
        binding.installmentView.refreshAndScrollTo(0)
    }

    /**
     * A plan is resolved and applied only when the row itself is selected. Hiding the list leaves
     * the stored selection as it is.
     */
    private fun refreshInstalmentView(isShow: Boolean, model: InstallmentModel?) {
        if (isShow) {
            binding.installmentView.visibility = View.VISIBLE
            if (getPayItemView().isSelected) {
                // 支付方式被选中
                var rate: EPAIRateModel? = null
                // 恢复上次选择的分期方式
                val cachedRate = mViewModel.hbSelectedItemLiveData.value
                if (!cachedRate?.skuId.isNullOrEmpty()) {
                    rate = model?.calList?.find {
                        it.skuId == cachedRate?.skuId
                    }
                }
                if (rate == null) {
                    // 无匹配的分期方式，取默认期次
                    val defaultSkuId = mViewModel.cashierModelLiveData.value?.defaultSkuId
                    if (!defaultSkuId.isNullOrEmpty()) {
                        rate = model?.calList?.find {
                            it.skuId == defaultSkuId
                        }
                    }
                }
                if (rate == null) {
                    // 取最后一个带活动标签的期次，没有则取第一个
                    rate = model?.calList?.findLast {
                        !it.contentList.isNullOrEmpty()
                    } ?: model?.calList?.firstOrNull()
                }
                selectInstalmentRate(rate)
                return
            }
            // 支付方式未被选中，清除选中态
            clearInstalmentSelection()
            return
        }
        binding.installmentView.visibility = View.GONE
    }

    /**
     * The scroll index comes from aliHb.calList in cashierModelLiveData, not from the row model's
     * list. indexOfFirst yields -1 when no skuId matches, and only a null list falls back to 0.
     */
    private fun selectInstalmentRate(rate: EPAIRateModel?) {
        mViewModel.setHbSelectedItem(rate)
        binding.installmentView.refreshAndScrollTo(mViewModel.cashierModelLiveData.value?.aliHb?.calList?.indexOfFirst {
            rate?.skuId == it.skuId
        } ?: 0)
    }

    /**
     * This works only after createBinding has assigned the lateinit binding.
     */
    override fun getPayItemView(): PayItemView {
        return binding.methodHuabeiFenqiItem
    }
}
