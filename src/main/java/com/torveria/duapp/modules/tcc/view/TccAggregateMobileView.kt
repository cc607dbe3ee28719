/*
 * Shows an AggregateMobileModel row as a phone-number input and sends each edit back to both the
 * view model and the model. The wrapped text watcher is added when the view attaches to a window
 * and removed when it detaches, so edits are only tracked while the view is attached. update
 * stores the bound model so that onAttachedToWindow can put its content back into the field.
 */
package com.torveria.duapp.modules.tcc.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.tcc.databinding.ItemTccAggregateInputBinding
import com.torveria.duapp.modules.tcc.helper.MobileNumberFormatWatcher
import com.torveria.duapp.modules.tcc.model.AggregateMobileModel
import util.EditableTextUtil

class TccAggregateMobileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TccAggregateCommonView(context, attrs, defStyleAttr) {
    /**
     * Holds the last model given to update. It is null before the first bind, and then the field
     * is filled with an empty string on attach.
     */
    private var mobileModel: AggregateMobileModel?=null
    /**
     * Of the three callbacks in the inner watcher, only afterTextChanged does anything.
     */
    private val textWatcherHelper = MobileNumberFormatWatcher(object :TextWatcher{
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun afterTextChanged(p0: Editable?) {
            // Each edit stores the same text in the view model and in model.content, so neither
            // falls behind the field.
            updateItemByClass(AggregateMobileModel::class.java, false) { model, position ->
                viewModel.updateMobile(EditableTextUtil.toText(p0))
                model.content = EditableTextUtil.toText(p0)
            }
        }

    })

    lateinit var binding: ItemTccAggregateInputBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Adding the watcher here pairs with its removal in onDetachedFromWindow, so repeated
        // attach and detach cycles do not stack listeners.
        binding.secondInput.viewBinding.etContent.addTextChangedListener(textWatcherHelper)
        binding.secondInput?.content = mobileModel?.content ?: ""

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.secondInput.run {
            viewBinding.etContent.removeTextChangedListener(textWatcherHelper)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        binding = ItemTccAggregateInputBinding.inflate(inflater, parent)
        return binding
    }

    override fun update(data: Any?) {
        val mobileModel = data as AggregateMobileModel
        super.update(mobileModel)
        this.mobileModel = mobileModel
        // The phone input type is set on every bind, not only once when the view is created.
        binding.secondInput.viewBinding.etContent.inputType = InputType.TYPE_CLASS_PHONE
        // Unlike the other rows, the content is not set here but in onAttachedToWindow.
        binding.secondInput?.apply {
            mIsEditable = mobileModel.editable
            mTitle = mobileModel.title ?: ""
            mHint = mobileModel.hint ?: ""
        }

    }


}
