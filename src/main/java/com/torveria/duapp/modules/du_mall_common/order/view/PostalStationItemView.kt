/*
 * Shows one pickup station as a list row and handles taps on it. createViewBinding inflates the
 * binding, and update fills it from an AppointPostalStationModel. The item's isSelect flag drives
 * the checkbox and the row's background and stroke. showActions decides whether the row offers the
 * navigation icon or the copy-address text. Tapping the row passes the item to onSelected only
 * while it is unselected.
 */
package com.torveria.duapp.modules.du_mall_common.order.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.utils.AppVersionInfo
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.databinding.ItemPostalStationBinding
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.map.NavigationMapHelper
import com.torveria.duapp.modules.du_mall_common.order.model.AppointPostalStationModel
import app.display.ScreenUtils
import app.host.HostConfig

class PostalStationItemView constructor(
    context: Context,
    private val showActions: Boolean,
    private val onSelected: ((item: AppointPostalStationModel) -> Unit)?
) :
    AbsModuleView<Any?>(context, null, 0) {

    companion object {
        /**
         * Built from the https base that HostConfig returns for "cdn".
         */
        val cdnPlaceholderUrl =
            HostConfig.getHttpsUrl("cdn") + "/node-common/890a0737-6ab1-769e-d7b8-63064e046390-96-99.png"
    }
    /**
     * Assigned in createViewBinding; calling update before that throws.
     */
    lateinit var binding: ItemPostalStationBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ViewBinding? {
        // Always inflates without attaching, whatever attachToParent says.
        binding =
            ItemPostalStationBinding.inflate(inflater, parent, false)
        return binding
    }


    override fun update(item: Any?) {
        // A null or non-model item throws ClassCastException here, and otherwise smart-casts item
        // for the rest of the method.
        item as AppointPostalStationModel
        super.update(item)

        binding.ivNav.loadUrl(cdnPlaceholderUrl).start()
        // Drops empty parts, so a brand "A" with a null name gives "A", and both present give "A |
        // B".
        binding.tvName.text = listOf(item.stationBrandName, item.name).filter {
            !it.isNullOrEmpty()
        }.joinToString(" | ")
        binding.tvLabel.text = item.label
        binding.tvLabel.visibility = if (item.label.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvAddress.text = item.address
        // Null business text or time are joined as empty strings.
        ViewHelper.concatAndSetText(item.businessText ?: "", " ", item.businessTime ?: "", binding.tvAvailableCell)
        binding.cbSelect.visibility = View.VISIBLE
        binding.cbSelect.isChecked = item.isSelect
        // A selected row gets a tinted background with a 1dp green stroke, and an unselected row
        // gets white with no stroke. applyBackground runs after both branches.
        binding.contentLayout.shapeViewHelper.apply {
            if (item.isSelect) {
                setNormalBackgroundColor(0xFFF2FCFC.toInt())
                attributes.strokeWidth = ScreenUtils.dpToPx(1).toFloat()
                setNormalStrokeColor(ContextCompat.getColor(context, R.color.color_00CC77))
            } else {
                setNormalBackgroundColor(0xFFFFFFFF.toInt())
                attributes.strokeWidth = 0f
                setNormalStrokeColor(0)
            }
        }.applyBackground()
        binding.tvDistance.text = item.distanceText
        // Exactly one of the navigation icon and the copy-address text is visible, depending on
        // showActions.
        binding.ivNav.visibility = if (showActions) View.VISIBLE else View.GONE
        binding.ivNav.setDefaultClickListener {
            // When no activity can be found, the tap does nothing.
            findActivity()?.apply {
                NavigationMapHelper.showNavigationDialog(
                    this,
                    "${item.address ?: ""}${item.name ?: ""}",
                    item.latitude,
                    item.longitude,
                )
            }
        }
        binding.tvCopyAddress.visibility =
            if (showActions) View.GONE else View.VISIBLE
        binding.tvCopyAddress.setDefaultClickListener {
            // Reports the joined address and name, then shows a not-supported toast.
            AppVersionInfo.reportEvent(context, "${item.address ?: ""}${item.name ?: ""}")
            ToastUtils.showToast(getStringRes(R.string.not_support_navigation))
        }
        // Each update replaces the listener, so it captures the item currently bound; a tap on an
        // already selected item is ignored.
        setDefaultClickListener {
            if (!item.isSelect) {
                onSelected?.invoke(item)
            }
        }
    }

}
