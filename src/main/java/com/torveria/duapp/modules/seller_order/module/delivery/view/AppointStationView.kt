/*
 * Renders a postal-station shipping card from a PostalStationModel and sends two kinds of tap
 * outward. A tap on the tips line opens the model's guide URL through RouterHelper. A tap on the
 * nearest-station block calls the block the host passed in. createViewBinding must run before
 * update, because update reads the lateinit binding it stores. When the model has a nearest
 * station the card shows its details; otherwise it shows the not-available text instead.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.router.RouterHelper
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.seller_order.module.databinding.LayoutAppointStationViewBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.PostalStationModel

class AppointStationView @JvmOverloads constructor(
    context: Context,
    val showPostalStationShipDialogBlock: () -> Unit
) : AbsModuleView<PostalStationModel>(context, null, 0) {
    private lateinit var binding: LayoutAppointStationViewBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        addToParent: Boolean
    ): ViewBinding {
        // The layout is inflated unattached whatever addToParent says, and the binding is kept so
        // update can reach the child views.
        val viewBinding =
            LayoutAppointStationViewBinding.inflate(inflater, parent, false)
        binding = viewBinding
        return viewBinding
    }

    override fun update(data: PostalStationModel) {
        super.update(data)

        binding.tvTitle.text = data.title
        binding.tvTips.text = data.text

        binding.tvTips.setDefaultClickListener {
            RouterHelper.openUrlWithBundle(context, data.guideUrl, null)
        }

        // A null station selects the else branch, which hides the locker block and shows
        // notAvailableText.
        val stationModel = data.nearestStation
        if (stationModel != null) {
            binding.clNearLocker.visibility = View.VISIBLE
            binding.tvNoAvailableLocker.visibility = View.GONE

            binding.tvLockerName.text = stationModel.name
            binding.tvNearestLabel.text = stationModel.label
            binding.tvNearestLabel.visibility =
                if (!stationModel.label.isNullOrBlank()) View.VISIBLE else View.GONE
            // Null parts are dropped before joining, so a distanceText of "1.2km" with a null
            // address gives "1.2km" with no trailing space.
            binding.tvDistanceAndAddress.text = listOfNotNull(
                stationModel.distanceText,
                stationModel.address
            ).joinToString(" ")
            // Missing pieces become empty strings, so a null businessText and a null businessTime
            // leave this line blank.
            binding.tvAvailableCell.text =
                "${stationModel.businessText ?: ""}${stationModel.businessTime ?: ""}"

        } else {
            binding.clNearLocker.visibility = View.GONE
            binding.tvNoAvailableLocker.visibility = View.VISIBLE
            binding.tvNoAvailableLocker.text = data.notAvailableText
        }

        // The listener is attached in both branches, even while the locker block is hidden.
        binding.clNearLocker.setDefaultClickListener {
            showPostalStationShipDialogBlock.invoke()
        }
    }
}
