/*
 * Row in the aggregate form that shows a WechatLogoutModel as a title and description pair, built
 * on TccAggregateCommonView.
 */
package com.torveria.duapp.modules.tcc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.tcc.databinding.ItemTccWechatLogoutAccountBinding
import com.torveria.duapp.modules.tcc.model.WechatLogoutModel

class TccWechatLogoutTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TccAggregateCommonView(context, attrs, defStyleAttr) {

    private lateinit var binding: ItemTccWechatLogoutAccountBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflated with attachToParent false regardless of the argument passed in.
        binding = ItemTccWechatLogoutAccountBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(o: Any?) {
        // update expects a WechatLogoutModel, and the cast fails for anything else. super.update
        // receives the model before the title and description texts are written.
        val dataModel = o as WechatLogoutModel
        super.update(dataModel)
        binding.let {
            it.titleText.text = dataModel.title
            it.descText.text = dataModel.content
        }
    }

}
