/*
 * Renders one pickup-station row from a PickupPointModel and lets the user choose that station.
 * The base class creates the layout through createViewBinding, which stores the binding that
 * update then fills, so update must not run before createViewBinding. update writes the text rows,
 * hides each row whose source string is null or empty, and binds the copy and checkbox click
 * handlers again on every call. Choosing a row marks its model selected and passes it to the
 * optional callback, which the owner uses to clear other selections and redraw.
 */
package com.torveria.duapp.modules.du_mall_common.pickup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.ExposureObserver
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.AppVersionInfo
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutPickupPointItemBinding
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.pickup.model.PickupPointModel
import com.torveria.duapp.modules.du_mall_common.utils.ClickUtils
import app.display.ScreenUtils
import app.mall.pickup.PickupAreaSorter

class PickupPointItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val callback: ((PickupPointModel) -> Unit)? = null
) : AbsModuleView<PickupPointModel>(
    context, attrs, defStyleAttr
), ExposureObserver {

    lateinit var binding: LayoutPickupPointItemBinding

    override fun update(model: PickupPointModel) {
        super.update(model)

        binding.itemTitle.text = model.courierStationName
        binding.itemCheckBox.setChecked(model.selected)
        // The mark shows when the model has a last-selected description or its unique code equals
        // PickupAreaSorter.currentKeyword; in the second case with no description, a fixed string
        // resource is shown instead.
        val showTips = !model.lastSelectedDesc.isNullOrEmpty() ||
            model.courierStationUniqueCode == PickupAreaSorter.currentKeyword
        binding.tvSelectedMark.isVisible = showTips
        if (showTips) {
            binding.tvSelectedMark.text =
                (if (model.lastSelectedDesc.isNullOrEmpty()) getStringRes(2131756486) else model.lastSelectedDesc)
        } else {
            binding.tvSelectedMark.text = model.lastSelectedDesc
        }
        binding.itemAddress.text = model.detailAddress
        binding.itemAddress.isVisible = !model.detailAddress.isNullOrEmpty()
        binding.itemBusinessHours.text = model.businessHoursDesc
        binding.itemBusinessHours.isVisible = !model.businessHoursDesc.isNullOrEmpty()
        binding.itemPhone.text = model.courierStationPhoneDesc
        binding.itemPhone.isVisible = !model.courierStationPhoneDesc.isNullOrEmpty()

        // Handlers are bound inside update so that each one captures the model this call shows,
        // not one from an earlier bind of a reused view.
        binding.itemPhoneCopy.setDefaultClickListener {
            AppVersionInfo.reportEvent(
                context,
                model.courierStationPhone
            )
            ToastUtils.showToast(getStringRes(2131756199))
        }
        binding.itemPhoneCopy.isVisible = !model.courierStationPhoneDesc.isNullOrEmpty()
        ClickUtils.setTouchAreaVisible(
            ScreenUtils.dpToPx(20),
            binding.itemCheckBox,
            true
        )
        // The checkbox only ever sets selected to true here; clearing the flag on other rows is
        // left to the callback, so with a null callback earlier choices stay selected.
        binding.itemCheckBox.setDefaultClickListener {
            model.selected = true
            callback?.invoke(model)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding = LayoutPickupPointItemBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun onExposure() {
    }
}
