/*
 * Shows a pickup locker or station card with a name, an address, optional business hours and an
 * action button. The button either opens a map navigation dialog or runs the copy-address path.
 * createViewBinding inflates the layout, checks that every required child exists and stores the
 * binding, which update then fills from a CollectionLockerGuideModel. The activity-scoped view
 * model supplies the seller number used by the name and address taps. It also reports whether a
 * supported navigation app is installed.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.AppVersionInfo
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout
import com.torveria.duapp.modules.deposit.databinding.LayoutDeliveryCollectionLockerViewBinding
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.CollectionLockerGuideModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.viewmodel.DepositPickUpDetailViewModel
import com.torveria.duapp.modules.du_mall_common.map.NavigationMapHelper
import com.torveria.duapp.modules.du_mall_common.router.MallServices
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView

class DeliveryCollectionLockerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyle) {

    /**
     * This must run before update, because update reads the lateinit binding and would throw if it
     * were still unset. The inflated view is never attached here, whatever attachToRoot says.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        val view = inflater.inflate(2131493874, container, false)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val tvAddress = ViewBindings.findChildViewById<TextView>(view, R.id.tvAddress)
            ?: missingView(R.id.tvAddress)
        val tvBusinessTime = ViewBindings.findChildViewById<TextView>(view, R.id.subtitleText)
            ?: missingView(R.id.subtitleText)
        val tvName = ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.tvName)
            ?: missingView(R.id.tvName)
        val tvNavAndCopyAddress = ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.rightIcon)
            ?: missingView(R.id.rightIcon)
        // Required in the layout, but not kept in the binding
        ViewBindings.findChildViewById<ShapeFrameLayout>(view, R.id.viewNavAndCopyAddress)
            ?: missingView(R.id.viewNavAndCopyAddress)
        return LayoutDeliveryCollectionLockerViewBinding(
            view as ConstraintLayout, tvAddress, tvBusinessTime, tvName, tvNavAndCopyAddress
        ).also { binding = it }
    }

    /**
     * Scoped to the hosting activity, so this view shares one DepositPickUpDetailViewModel with
     * the rest of that activity. requireActivity() runs when the view is constructed, but the view
     * model itself is resolved on first use.
     */
    private val viewModel by requireActivity().viewModels<DepositPickUpDetailViewModel>()

    private lateinit var binding: LayoutDeliveryCollectionLockerViewBinding

    override fun update(data: Any?) {
        val model = data as CollectionLockerGuideModel
        super.update(model)
        binding.leftIcon.text = model.name
        binding.titleText.text = model.address
        // A station shows no icon next to its name, and its name and address taps below do
        // nothing.
        binding.leftIcon.showIcon = !model.isStation
        binding.subtitleText.text = model.businessTime
        // The business hours line is hidden when the text is null or empty.
        binding.subtitleText.visibility =
            if (model.businessTime.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Both views get a listener even for stations. The isStation check inside the listener is
        // what turns a station's tap into a no-op.
        listOf(binding.leftIcon, binding.titleText).forEach {
            it.setDefaultClickListener {
                if (!model.isStation) {
                    MallServices.sellerService.value.openSellerPage(context, viewModel.eaNo)
                }
            }
        }
        // This value is read once per update. The button icon, label and click action all use this
        // snapshot, so a navigation app installed later only takes effect on the next update.
        val hasInstalledNavApp = viewModel.hasInstalledSupportNavApp
        binding.rightIcon.apply {
            showIcon = hasInstalledNavApp
            text = if (hasInstalledNavApp) {
                "导航"
            } else {
                "复制地址"
            }
            setDefaultClickListener {
                // The address comes first and the name second, with no separator, and null parts
                // become empty. For example, address "Park Rd 5" and name "Locker A" give "Park Rd
                // 5Locker A".
                val address = "${model.address.orEmpty()}${model.name.orEmpty()}"
                if (hasInstalledNavApp) {
                    NavigationMapHelper.showNavigationDialog(
                        context, address, model.latitude, model.longitude
                    )
                } else {
                    AppVersionInfo.reportEvent(context, address)
                    ToastUtils.showToast("复制成功")
                }
            }
        }
    }
}
