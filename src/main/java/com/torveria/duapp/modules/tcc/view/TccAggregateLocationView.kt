/*
 * Shows an AggregateLocationModel row as a selectable input, and on tap opens a province and city
 * picker for it. If the picker has no province or city data yet, the tap first requests cascade
 * address data, using one of two requests chosen by apply type. When a province and city are
 * picked, locationHelper's callback stores both codes in the view model and writes the joined
 * names into the model through updateItemByClass.
 */
package com.torveria.duapp.modules.tcc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType
import com.torveria.duapp.modules.tcc.databinding.ItemTccAggregateInputBinding
import com.torveria.duapp.modules.tcc.helper.AreaPickerHelper
import com.torveria.duapp.modules.tcc.helper.BankLocationSuccessCallback
import com.torveria.duapp.modules.tcc.model.AggregateLocationModel
import com.torveria.duapp.modules.tcc.net.PayMerchantRequest
import com.torveria.duapp.modules.tcc.net.PayMerchantFacadeKt
import java.lang.ref.WeakReference

class TccAggregateLocationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TccAggregateCommonView(context, attrs, defStyleAttr) {
    /**
     * Assigned only in createViewBinding, so update must not run before it, or reading this
     * lateinit property throws.
     */
    lateinit var binding: ItemTccAggregateInputBinding

    /**
     * 地址选择帮助类
     */
    private val locationHelper = AreaPickerHelper(requireActivity(), WeakReference(requireActivity()), viewModel.applyType) { province, provinceCode, city, cityCode ->
        updateItemByClass(AggregateLocationModel::class.java, true) { model, _ ->
            viewModel.updateBankLocation(provinceCode, cityCode)
            // The names are joined with no separator, so "Zhejiang" and "Hangzhou" give the
            // content "ZhejiangHangzhou". The view model receives the codes first and the model
            // receives the names second.
            model.content = "$province$city"
        }
    }


    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        binding = ItemTccAggregateInputBinding.inflate(inflater, parent)
        return binding
    }

    override fun update(data: Any?) {
        // The cast throws for null or for any other model type, so this view must only be bound to
        // location models.
        val locationModel = data as AggregateLocationModel
        super.update(locationModel)

        // The one editable flag sets both the selectable and the editable state, and a null title,
        // hint or content is shown as an empty string.
        binding.secondInput?.apply {
            mIsSelectableType = locationModel.editable
            mIsEditable = locationModel.editable
            mTitle = locationModel.title ?: ""
            mHint = locationModel.hint ?: ""
            content = locationModel.content ?: ""
        }


        // The listener is set again on every update and captures this locationModel, so taps
        // follow the most recently bound model.
        setDefaultClickListener {
            if(locationModel.editable){
                val helper = locationHelper
                // The saved codes are read at tap time so the picker can preselect the area chosen
                // before, whether it opens now or after loading.
                val provinceCode = viewModel.fetchBankProvinceCode()
                val cityCode = viewModel.fetchBankCityCode()
                // 省市数据已加载时直接弹出选择器，否则先请求数据
                if (helper.provinces.isNotEmpty() && helper.cities.isNotEmpty()) {
                    helper.selectArea(provinceCode, cityCode)
                    helper.pickerView?.e()
                } else {
                    // The helper holds the activity weakly, so if the activity has been collected
                    // the tap does nothing.
                    val activity = helper.activityRef.get()
                    if (activity != null) {
                        val callback = BankLocationSuccessCallback(activity, helper, provinceCode, cityCode)
                        val jointApplyType = TccAggregateApplyType.JZB_WECHAT.applyType
                        val applyType = helper.applyType
                        // For example, if the helper's applyType equals the JZB_WECHAT value, the
                        // joint query runs with that type parsed to Int, and a non-numeric type
                        // becomes null. Any other type uses getCascadeAddressInfo.
                        if (applyType == jointApplyType) {
                            PayMerchantFacadeKt.queryJointApplyAddressCascade(applyType.toIntOrNull(), callback)
                        } else {
                            PayMerchantRequest.getCascadeAddressInfo(callback)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }

}
