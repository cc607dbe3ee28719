/*
 * Fills one locked input row with a model's title and content. update casts its argument, so
 * anything other than an AggregateAccountOpeningModel, null included, throws.
 */
package com.torveria.duapp.modules.tcc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.torveria.duapp.modules.tcc.databinding.ItemTccAggregateInputBinding
import com.torveria.duapp.modules.tcc.model.AggregateAccountOpeningModel

/**
 * 聚合支付开户信息
 */
class TccAggregateAccountOpeningView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TccAggregateCommonView(context, attrs, defStyleAttr) {
    private lateinit var binding: ItemTccAggregateInputBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding = ItemTccAggregateInputBinding.inflate(inflater, parent)
        return binding
    }

    override fun update(model: Any?) {
        val data = model as AggregateAccountOpeningModel
        super.update(data)
        // Skipped when inputView is null; otherwise a null title or content shows as empty,
        // editing is turned off, and the top divider is shown.
        binding.inputView?.run {
            mTitle = data.title ?: ""
            content = data.content ?: ""
            mIsEditable = false
            mIsFirstItem = true
        }
    }
}
