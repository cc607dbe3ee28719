/*
 * Shows label/value setting rows, styling each side from its bold flag and colour string, and lets
 * a value with a URL open it through the router and report a click. It also feeds exposure
 * tracking in two steps. buildItemStatistics packs each item's two texts into a JSON object, and
 * onStatisticsReported later walks a batch of those objects and reports each one. The first row
 * gets a shorter title height than the others.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsAutoStageSettingInfoBinding
import com.torveria.duapp.modules.financialstagesdk.model.RecordDetailItemModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import org.json.JSONArray
import org.json.JSONObject
import app.router.RouterHelper

/**
 * 设置信息项适配器
 */
class FsAutoStageSettingAdapter : DuDelegateInnerAdapter<RecordDetailItemModel>() {

    override fun buildItemStatistics(item: RecordDetailItemModel?): JSONObject? {
        // The cast to the non-null type throws if the item is null.
        val itemModel = item as RecordDetailItemModel
        val extendMap = JSONObject()
        // Missing titles are stored as empty strings, so both keys are always present for
        // onStatisticsReported.
        extendMap.put("block_content_title", itemModel.leftTitle?.text ?: "")
        extendMap.put("tgt_name", itemModel.rightTitle?.text ?: "")
        return extendMap
    }

    override fun onStatisticsReported(list: JSONArray) {
        // Entries that are not JSON objects yield null from optJSONObject and are skipped. A
        // missing key reads back as "" from optString.
        for (i in 0 until list.length()) {
            val json = list.optJSONObject(i)
            if (json != null) {
                FinanceSensorPointMethod.trackAppExposure_4226(
                    json.optString("block_content_title"),
                    json.optString("tgt_name")
                )
            }
        }
    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<RecordDetailItemModel> {
        val binding =
            ItemFsAutoStageSettingInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SettingInfoViewHolder(binding)
    }

    inner class SettingInfoViewHolder(val binding: ItemFsAutoStageSettingInfoBinding) :
        DuViewHolder<RecordDetailItemModel>(binding.root) {

        override fun onBind(position: Int, item: RecordDetailItemModel) {
            with(binding) {
                // Position 0 gets a height of 20 and every other row 44, both passed through
                // DimenUtils.dpToPx. The else branch is needed because a reused holder keeps its
                // last height.
                if (position == 0) {
                    tvValidityTitle.updateLayoutParams {
                        height = DimenUtils.dpToPx(20)
                    }
                } else {
                    tvValidityTitle.updateLayoutParams {
                        height = DimenUtils.dpToPx(44)
                    }
                }
                // 设置标题
                val leftTitle = item.leftTitle
                val rightTitle = item.rightTitle
                tvValidityTitle.text = leftTitle?.text ?: ""
                // The non-bold branch resets the typeface explicitly, since a recycled view may
                // still be bold from an earlier item.
                if (leftTitle?.isBold == true) {
                    tvValidityTitle.setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    tvValidityTitle.setTypeface(Typeface.DEFAULT)
                }
                // 设置内容文字
                val contentText = rightTitle?.text ?: ""
                tvValidityValue.text = contentText
                if (rightTitle?.isBold == true) {
                    tvValidityValue.setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    tvValidityValue.setTypeface(Typeface.DEFAULT)
                }
                val contentColorStr = rightTitle?.color
                // 设置颜色
                tvValidityValue.setTextColor(
                    try {
                        // This uses the same fallback as the status colour: a null or unparsable
                        // string gives the colour resource.
                        if (contentColorStr != null) {
                            Color.parseColor(contentColorStr)
                        } else {
                            ContextCompat.getColor(itemView.context, R.color.adsdk_FF181818)
                        }
                    } catch (e: Exception) {
                        ContextCompat.getColor(itemView.context, R.color.adsdk_FF181818)
                    }
                )
                // 设置点击事件
                tvValidityValue.setDefaultClickListener {
                    // The URL is read from the item when the click happens. A null or blank URL
                    // makes the click do nothing, and tracking runs only after openUrlWithBundle,
                    // using the texts currently shown.
                    if (!item.rightTitle?.url.isNullOrBlank()) {
                        RouterHelper.openUrlWithBundle(itemView.context, item.rightTitle?.url, null)
                        FinanceSensorPointMethod.trackAppClick_4226(
                            tvValidityTitle.text,
                            tvValidityValue.text,
                        )
                    }
                }
            }
        }
    }
}
