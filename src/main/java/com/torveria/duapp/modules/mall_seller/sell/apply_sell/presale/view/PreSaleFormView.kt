/*
 * Shows one numeric pre-sale form field from an InputFormModel and writes what the user types into
 * the params map of a PreSaleApplyViewModel shared with the host Activity. Each text change goes
 * through formatAndStoreInput, which rewrites the text into a canonical form; because setText
 * fires the watcher again, the value is stored on the pass where the text is already canonical.
 * When the soft keyboard hides, the number is checked against the model's InputLimitModel and
 * replaced by the crossed limit with a toast. The "predictPrice" field is shown in yuan with a ¥
 * prefix but is stored and compared ×100.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale.view

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.mall_seller.databinding.LayoutApplySaleFormBinding
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale.model.InputFormModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale.vm.PreSaleApplyViewModel
import app.display.SoftKeyboardObserver

/**
 * <p>发售信息输入
 *
 * */
class PreSaleFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<InputFormModel>(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    // 与宿主 Activity 共享的 ViewModel
    private val preSaleApplyViewModel: PreSaleApplyViewModel by requireActivity().let { activity ->
        ViewModelLazy(
            PreSaleApplyViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }
    /**
     * Assigned once in init after inflation; every method below reaches the EditText and title
     * through it.
     */
    private val binding: LayoutApplySaleFormBinding


    /**
     * Focus sits on the inner EditText, so it has to be cleared as well as this container.
     */
    override fun clearFocus() {
        super.clearFocus()
        binding.etInput.clearFocus()
    }

    init {
        ViewLifecycleHelper.observeLifecycle(this)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_apply_sale_form, this, false)
        addView(view)
        binding = LayoutApplySaleFormBinding.bind(view)
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Runs for user edits and also for every setText made by formatAndStoreInput or the
            // keyboard clamp, so those rewrites re-enter here.
            override fun afterTextChanged(textField: Editable?) {
                (data as? InputFormModel)?.let {
                    formatAndStoreInput(this@PreSaleFormView,textField, it)
                }
            }

        })
    }

    // 使用 companion object 替代静态方法
    companion object {
        // 共享的静态变量
        const val initialValue: Int = 0

        /**
         * It sits in the companion, so it takes the view as a parameter, yet can still reach its
         * private binding and ViewModel. It returns right after each setText, because the rewrite
         * triggers a second pass that finishes the work.
         */
        private fun formatAndStoreInput(
            preSaleFormView: PreSaleFormView,
            textField: Editable?, inputFormModel: InputFormModel) {
            // Bold typeface while the input is not empty
            preSaleFormView.binding.etInput.paint.typeface =
                if (textField?.toString().isNullOrEmpty()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD

            // Blank text skips validation and falls through, so an emptied field stores 0.
            if (!textField.toString().isNullOrBlank()) {
                // Extract numeric part from the text field
                val numericValue = textField.toString().filter { it != '¥' }.toIntOrNull()

                // Covers non-digit text and a lone "¥": filtering "¥" leaves "", which does not
                // parse. The field is cleared, and that cleared pass stores 0.
                if (numericValue == null) {
                    preSaleFormView.binding.etInput.setText("")
                    return
                } else {
                    val inputFormModelValue = preSaleFormView.data as? InputFormModel
                    // 格式化预估价多一个元的符号
                    if (inputFormModelValue?.inputId == "predictPrice") {
                        // For example, typing "12" is rewritten to "¥12"; on the re-entered pass
                        // the text matches, and 1200 is stored.
                        if (textField.toString() != "¥$numericValue") {
                            preSaleFormView.binding.etInput.setText("¥$numericValue")
                            return
                        }
                    } else {
                        // This also strips leading zeros, so "007" becomes "7".
                        if (textField.toString() != "$numericValue") {
                            preSaleFormView.binding.etInput.setText("$numericValue")
                            return
                        }
                    }

                }
            }

            // Move the cursor to the end of the input
            preSaleFormView.binding.etInput.setSelection(textField?.length ?: 0)

            // Store the input value in the view model
            val numericValue = textField.toString().filter { it != '¥' }.toIntOrNull() ?: 0
            inputFormModel.inputId?.let {
                val finalValue = if (inputFormModel.inputId == "predictPrice") {
                    // The price is kept in the same ×100 unit that the keyboard check compares
                    // against, so ¥25 is stored as 2500.
                    numericValue * 100 // Multiply by 100 for 'predictPrice'
                } else {
                    numericValue
                }
                // Overwrites any earlier entry for this inputId with the latest parsed value.
                preSaleFormView.preSaleApplyViewModel.params[inputFormModel.inputId] = finalValue
            }
        }

    }




    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // If findActivity returns null, no keyboard observer is attached.
        findActivity()?.let {
            SoftKeyboardObserver(it).keyboardCallback = object :
                SoftKeyboardObserver.KeyboardCallback {
                override fun onKeyboardShown(height: Int) {
                }

                // Only text that parses is checked; empty or non-numeric text is left alone. At
                // most one limit applies, and max is tested first.
                override fun onKeyboardHidden() {
                    //        键盘隐藏，判断当前输入框内容，如果不满足要求，变更内容，提示修改
                    val inputString = binding.etInput.text.toString()
                    val filteredString = inputString.filter { it != '¥' }
                    val inputValue = filteredString.toIntOrNull()
                    inputValue?.let {
                        //                        预估价按分与上下限比较
                        if ((data as? InputFormModel)?.inputId == "predictPrice") {
                            // Yuan input is scaled ×100 before comparing. For example, with max
                            // 500000 an input of 6000 gives 600000, so the text becomes "5000".
                            val fixedMinPrice = it *100
                            (data as? InputFormModel)?.let {
                                it.inputLimit?.let { inputLimitModel ->

                                    if(inputLimitModel.max != null && fixedMinPrice > inputLimitModel.max) {
                                        // Written without the ¥; the watcher adds it back and
                                        // stores the limit ×100. Integer division drops any
                                        // remainder below 100. A null toast text is shown as an
                                        // empty string.
                                        binding.etInput.setText("${inputLimitModel.max / 100}")
                                        ToastUtils.showToast(inputLimitModel.maxToast?:"")
                                    }else if(inputLimitModel.min != null && fixedMinPrice < inputLimitModel.min){
                                        binding.etInput.setText("${inputLimitModel.min / 100}")
                                        ToastUtils.showToast(inputLimitModel.minToast?:"")
                                    }
                                }
                            }
                        }else{
                            (data as? InputFormModel)?.let {
                                it.inputLimit?.let { inputLimitModel ->
                                    if(inputLimitModel.max != null && inputValue > inputLimitModel.max) {
                                        // Setting the limit text re-runs the watcher, which stores
                                        // the clamped value in params.
                                        binding.etInput.setText("${inputLimitModel.max}")
                                        ToastUtils.showToast(inputLimitModel.maxToast?:"")
                                    }else if(inputLimitModel.min != null && inputValue < inputLimitModel.min){
                                        binding.etInput.setText("${inputLimitModel.min}")
                                        ToastUtils.showToast(inputLimitModel.minToast?:"")
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }

    }


    /**
     * onStart through onDestroy only call super.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun update(model: InputFormModel) {
        val inputFormModel = model
        // Clearing the text below fires the TextWatcher; when data holds an InputFormModel, that
        // writes 0 for its inputId.
        super.update(inputFormModel)
        binding.tvTitle.text = inputFormModel.inputName
        binding.etInput.hint = inputFormModel.placeholder
//        清空输入框
        binding.etInput.setText("")
        // Length filters count characters, so predictPrice's 8 includes the ¥ and leaves 7 digits;
        // every other inputId gets 4.
        when(inputFormModel.inputId){
            "predictPrice"->{
                binding.etInput.filters = arrayOf(
                    InputFilter.LengthFilter(8)
                )
            }
            "inventoryQuantity"->{
                binding.etInput.filters = arrayOf(
                    InputFilter.LengthFilter(4)
                )
            }
            else->{
                binding.etInput.filters = arrayOf(
                    InputFilter.LengthFilter(4)
                )
            }
        }
    }


}
