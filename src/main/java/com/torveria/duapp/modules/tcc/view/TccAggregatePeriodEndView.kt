/*
 * Form row for the end of a validity period, which is either a permanent flag or a date. The date
 * picker callback and the observer on the view model's periodEndLivaData write the result in the
 * same way. A permanent period becomes a fixed string resource and anything else becomes the date
 * text. That value is stored through updatePeriodEnd, copied into the AggregatePeriodEndModel
 * item, and followed by periodError. A click on the row passes the view model's current period
 * values back to the helper.
 */
package com.torveria.duapp.modules.tcc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.ResourceUtils
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.tcc.databinding.ItemTccAggregateInputBinding
import com.torveria.duapp.modules.tcc.helper.DatePickerHelper
import com.torveria.duapp.modules.tcc.model.AggregatePeriodEndModel
import com.torveria.duapp.modules.tcc.model.OcrResultModel

/**
 * @description 期限终止时间（永久/日期）
 */
class TccAggregatePeriodEndView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TccAggregateCommonView(context, attrs, defStyleAttr) {

    private lateinit var binding: ItemTccAggregateInputBinding

    /**
     * The callback's isPermanent is nullable, and only true counts as permanent. Null or false
     * falls back to displayDate.
     */
    private val effectiveEndDateHelper = DatePickerHelper(
        requireActivity(), true
    ) { isPermanent, displayDate ->
        updateItemByClass(AggregatePeriodEndModel::class.java, true) { item, index ->
            val tip = if (isPermanent == true) {
                ResourceUtils.getStringRes(2131756959)
            } else {
                displayDate
            }
            viewModel.updatePeriodEnd(tip, isPermanent == true)
            item.content = tip
            viewModel.periodError()
        }
    }


    init {
        // A null result leaves isPermanent null and effectiveTime empty, so the row shows an empty
        // date.
        viewModel.periodEndLivaData.observeSafely(requireActivity()) { result ->
            val isPermanent = result?.idcardPeriodPermanent
            val effectiveTime = result?.effectiveTime ?: ""

            updateItemByClass(AggregatePeriodEndModel::class.java, true) { item, index ->
                val tip = if (isPermanent == true) {
                    ResourceUtils.getStringRes(2131756959)
                } else {
                    effectiveTime
                }
                viewModel.updatePeriodEnd(tip, isPermanent == true)
                item.content = tip
                viewModel.periodError()
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding = ItemTccAggregateInputBinding.inflate(inflater, parent)
        return binding
    }

    override fun update(o: Any?) {
        val dataModel = o as AggregatePeriodEndModel
        super.update(dataModel)
        // secondInput is nullable on the binding, and when it is absent none of the input fields
        // are set.
        binding.secondInput?.let {
            it.mIsSelectableType = true
            it.mIsEditable = true
            it.mTitle = (dataModel.title ?: "")
            it.mHint = (dataModel.hint ?: "")
            it.content = (dataModel.content ?: "")
        }

        // Each click builds an OcrResultModel from the stored permanent flag and end date and
        // hands it to the helper through updateFromOcrResult.
        setDefaultClickListener {
            val ocrModel = OcrResultModel(
                idcardPeriodPermanent = viewModel.fetchPeriodPermanent(),
                effectiveTime = viewModel.fetchPeriodEnd()
            )
            effectiveEndDateHelper.updateFromOcrResult(ocrModel)
        }
    }
}
