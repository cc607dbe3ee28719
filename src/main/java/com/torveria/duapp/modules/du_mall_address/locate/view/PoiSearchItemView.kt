package com.torveria.duapp.modules.du_mall_address.locate.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressPoiSearchItemBinding
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkSpan
import com.torveria.model.location.PoiInfoModel
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToInt

class PoiSearchItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    onItemClick: ((PoiInfoModel) -> Unit)? = null
) : AbsModuleView<MapPoiSearchItemWidgetModel>(context, attrs, defStyleAttr) {

  val onItemClick: ((PoiInfoModel) -> Unit)? = onItemClick

  lateinit var binding: LayoutAddressPoiSearchItemBinding

  override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
    return LayoutAddressPoiSearchItemBinding.inflate(inflater, parent, false).also { binding = it }
  }

  override fun onChanged(model: MapPoiSearchItemWidgetModel) {
    val poiInfo = model.data
    binding.tvDesc.text = poiInfo.address
    val title = poiInfo.title ?: ""
    // An empty keyword gives index 0, since every string contains "", so an empty title then takes the
    // highlight branch and ends up hidden below.
    val index = title.indexOf(model.searchKeyword)
    if (index != -1) {
      val list = listOf(
        TextHyperlinkModel(
          startIndex = index,
          length = model.searchKeyword.length,
          color = "#01C2C3"
        )
      )
      val titleView = binding.tvTitle
      val fullTitle = poiInfo.title
      if (!fullTitle.isNullOrEmpty()) {
        titleView.visibility = VISIBLE
        val builder = SpannableStringBuilder(fullTitle)
        for (item in list) {
          // The span starts at the index found in the title and runs for the keyword's length.
          // With keyword "Park" and title "Park", it covers 0..4, the whole title. A keyword
          // longer than the title overruns it, so no span is set.
          val end = item.length + item.startIndex
          val start = item.startIndex
          // only spans that fit inside the title are applied
          if (start < end && start >= 0 && start <= fullTitle.lastIndex &&
            end >= 0 && end <= fullTitle.lastIndex + 1
          ) {
            builder.setSpan(
              TextHyperlinkSpan(null, item, fullTitle, end),
              item.startIndex, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
          }
        }
        titleView.text = builder
      } else {
        titleView.visibility = GONE
      }
    } else {
      binding.tvTitle.visibility = VISIBLE
      binding.tvTitle.text = title
    }
    binding.tvDistance.visibility = if (model.hideDistance) GONE else VISIBLE
    // 999.6 shows as "1000m". At 1000 and above, HALF_UP with "#.#" turns 1250 into "1.3km" and
    // 2000 into "2km".
    binding.tvDistance.text = if (poiInfo.distance < 1000) {
      "${poiInfo.distance.roundToInt()}m"
    } else {
      DecimalFormat("#.#").run {
        roundingMode = RoundingMode.HALF_UP
        format((poiInfo.distance / 1000f)) + "km"
      }
    }

    // This is re-bound on every change, so a click reports the current poiInfo.
    setDefaultClickListener {
      onItemClick?.invoke(poiInfo)
    }
  }
}
