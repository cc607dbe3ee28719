/*
 * Shows one selectable POI row: its title, its address and a distance label, with the title
 * colored black when the model is selected and gray otherwise. createViewBinding stores the
 * binding that onChanged later fills, so onChanged needs createViewBinding to have run first, or
 * the lateinit access throws. The exposure and click events send the same tracking payload, built
 * from address plus title and the page type held in the activity-scoped MapAddressViewModel.
 */
package com.torveria.duapp.modules.du_mall_address.locate.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.ExposureObserver
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutOrderMapPoiItemBinding
import com.torveria.duapp.modules.du_mall_address.locate.vm.MapAddressViewModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * 可选择的POI 地址列表
 */
class MapPoiItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<MapPoiItemWidgetModel>(context, attrs, defStyleAttr), ExposureObserver {

    private lateinit var binding: LayoutOrderMapPoiItemBinding
    /**
     * viewModels returns a Lazy that looks the model up on first use, but requireActivity() runs
     * while the view is constructed. The model is the activity's instance, so other views of the
     * same activity share it.
     */
    private val viewModel by requireActivity().viewModels<MapAddressViewModel>()
    var onClickListener: ((MapPoiItemWidgetModel) -> Unit)? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding = LayoutOrderMapPoiItemBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onExposure() {
        // Nothing is tracked until a model has been bound.
        val model = data ?: return
        val poiInfo = model.data
        SensorTracker.track(
            "trade_address_exposure",
            "1727",
            "2966",
            mapOf(
                "block_content_title" to "${poiInfo.address.orEmpty()}${poiInfo.title.orEmpty()}",
                "page_type" to viewModel.pageType
            )
        )
    }

    override fun onChanged(model: MapPoiItemWidgetModel) {
        val poiInfo = model.data
        binding.apply {
            tvTitle.text = poiInfo.title
            tvTitle.setTextColor(ContextCompat.getColor(context, if (model.isSelected) R.color.black else R.color.color_gray))
            tvDesc.text = poiInfo.address
            // Under 1000 the value is rounded to whole metres, so 437.6 gives 438m. Otherwise it
            // is divided by 1000 and printed with at most one decimal, rounding half up, so 2460
            // gives 2.5km and 3000 gives 3km, since # drops a trailing zero.
            val distance =
                if (poiInfo.distance < 1000) "${poiInfo.distance.roundToInt()}m" else "${
                    DecimalFormat("#.#").apply {
                        roundingMode = RoundingMode.HALF_UP
                    }.format(poiInfo.distance / 1000).toString()
                }km"
            tvDistance.text = distance
            // The lambda captures this bind's model and calls the external listener before it
            // sends the click event.
            this@MapPoiItemView.setDefaultClickListener {
                onClickListener?.invoke(model)
                SensorTracker.track(
                    "trade_address_click",
                    "1727",
                    "2966",
                    mapOf(
                        "block_content_title" to "${poiInfo.address.orEmpty()}${poiInfo.title.orEmpty()}",
                        "page_type" to viewModel.pageType
                    )
                )
            }
        }
    }
}
