/*
 * Shows the settlement period start-date row and keeps it in step with two sources of a date:
 * periodBeginLivaData and a date picker. Both sources store the date text in the view model, then
 * in the model, and then call viewModel.periodError. A tap passes the current start date, wrapped
 * as an OcrResultModel's bankPeriod, to the picker helper.
 */
package com.torveria.duapp.modules.tcc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.tcc.databinding.ItemTccAggregateInputBinding
import com.torveria.duapp.modules.tcc.helper.DatePickerHelper
import com.torveria.duapp.modules.tcc.model.AggregatePeriodBeginModel
import com.torveria.duapp.modules.tcc.model.OcrResultModel

/**
 *  入驻期限-开始时间
 */
class TccAggregatePeriodBeginView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TccAggregateCommonView(context, attrs, defStyleAttr) {
    lateinit var binding: ItemTccAggregateInputBinding

    /**
     * This init block and the property initializers below run in the order they are declared, so
     * the observer is set up before effectiveStartDateHelper exists.
     */
    init {
        // The observer is tied to the activity from requireActivity, not to this view.
        viewModel.periodBeginLivaData.observeSafely(requireActivity()) {
            updateItemByClass(AggregatePeriodBeginModel::class.java, true) { model, position ->
                viewModel.updatePeriodBegin(it)
                model.content = it
                // periodError runs only after the new start date is stored, so it reads the
                // updated value.
                viewModel.periodError()
            }
        }
    }

    /**
     * The picker callback uses only the date text and ignores the date argument.
     */
    private val effectiveStartDateHelper: DatePickerHelper = DatePickerHelper(requireActivity(), false) { date, text ->
        updateItemByClass(AggregatePeriodBeginModel::class.java, true) { model, position ->
            viewModel.updatePeriodBegin(text)
            model.content = text
            viewModel.periodError()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        binding = ItemTccAggregateInputBinding.inflate(inflater, parent)
        return binding
    }

    override fun update(data: Any?) {
        val periodBeginModel = data as AggregatePeriodBeginModel
        super.update(periodBeginModel)

        binding.secondInput?.apply {
            // This row is always selectable and editable, whatever the model says, unlike the
            // location row, which follows the model's editable flag.
            mIsSelectableType = true
            mIsEditable = true
            mTitle = periodBeginModel.title ?: ""
            mHint = periodBeginModel.hint ?: ""
            content = periodBeginModel.content ?: ""
        }

        setDefaultClickListener {
            effectiveStartDateHelper.updateFromOcrResult(OcrResultModel(bankPeriod = viewModel.fetchPeriodBegin()))
        }
    }

    companion object {
        const val defaultIndex = 0
    }


}
