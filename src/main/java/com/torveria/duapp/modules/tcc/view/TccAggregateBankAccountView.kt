/*
 * Bank card number input row in the aggregate form. update() binds an AggregateBankAccountModel,
 * keeps it, and configures the embedded edit text. While the view is attached, a digit-grouping
 * watcher reformats typing and sends each result to both the view model and the list model. The
 * text is restored from the kept model on every attach.
 */
package com.torveria.duapp.modules.tcc.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.text.format.DigitGroupingWatcher
import com.torveria.duapp.modules.tcc.databinding.ItemTccAggregateInputBinding
import com.torveria.duapp.modules.tcc.model.AggregateBankAccountModel
import textutil.text

@SuppressLint("ViewConstructor")
class TccAggregateBankAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TccAggregateCommonView(context, attrs, defStyleAttr) {
    private lateinit var binding: ItemTccAggregateInputBinding
    private var model: AggregateBankAccountModel? = null

    /**
     * Wraps the inner TextWatcher. Only afterTextChanged does any work; the other two callbacks
     * are empty.
     */
    private val bankCardFormatter: DigitGroupingWatcher = DigitGroupingWatcher(
        ' ',
        4,
        23,
        19,
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each edit writes the current text into viewModel.updateBankAccount and into the
                // matching list model through updateItemByClass, with false as the flag.
                updateItemByClass(
                    AggregateBankAccountModel::class.java,
                    false
                ) { data: AggregateBankAccountModel, _: Int ->
                    viewModel.updateBankAccount(s.text())
                    data.content = s.text()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        }
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The watcher is added here and removed in onDetachedFromWindow. This keeps at most one
        // registration across detach and re-attach cycles.
        binding.secondInput.viewBinding.editText.addTextChangedListener(bankCardFormatter)
        // Uses the model last bound in update(). If no model has been bound yet, the field is set
        // to an empty string.
        binding.secondInput?.content = model?.content ?: ""
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.secondInput.viewBinding.editText.removeTextChangedListener(bankCardFormatter)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): ViewBinding {
        this.binding = ItemTccAggregateInputBinding.inflate(
            inflater,
            container
        )
        return this.binding
    }

    override fun update(data: Any?) {
        // The cast throws if data is not an AggregateBankAccountModel.
        val model = data as AggregateBankAccountModel
        super.update(model)
        // Stored so that onAttachedToWindow can restore the content later.
        this.model = model
        binding.secondInput.viewBinding.editText.apply {
            inputType = InputType.TYPE_CLASS_PHONE
            // Uses a phone keypad, which allows digits and separators. A new BankBinFocusListener
            // replaces the old one on every update.
            onFocusChangeListener = BankBinFocusListener(this, this@TccAggregateBankAccountView)
        }
        binding.secondInput?.run {
            mIsEditable = model.editable
            mTitle = model.title ?: ""
            mHint = model.hint ?: ""
        }
    }
}
