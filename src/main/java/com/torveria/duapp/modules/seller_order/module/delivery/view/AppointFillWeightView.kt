/*
 * Shows and edits a weight (one decimal place, labelled in kg) and an optional length, width and
 * height block, and writes every parsed value into an activity-scoped AppointPickUpViewModel.
 * update fills the fields from a ConsignmentModel. The weight sits in a read-only label until it
 * is tapped; an edit field then takes over until the soft keyboard hides. Text listeners on each
 * field reject leading zeros, cap values at the model's limits with a toast, and copy the result
 * into the view model after each edit. The host sets the three lambdas to learn of clicks,
 * exposure and info changes.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import callback2.Callback2
import com.blankj.utilcode.util.KeyboardUtils
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.addAfterTextChangedListener
import com.torveria.duapp.common.extension.addOnTextChangedListener
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.SpannableTextBuilder
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.gone
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.seller_order.module.databinding.LayoutAppointFillWeightBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.ConsignmentModel
import com.torveria.duapp.modules.seller_order.module.delivery.viewmodel.AppointPickUpViewModel
import app.display.SoftKeyboardObserver

class AppointFillWeightView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<ConsignmentModel>(context, attrs, defStyleAttr), Callback2 {

    /**
     * Comes from the host activity's ViewModelStore, so every view in that activity shares the
     * same weight, dimension and switch values. The delegate resolves it on first access.
     */
    private val viewModel: AppointPickUpViewModel by requireActivity().viewModels()

    /**
     * Set in createViewBinding. The init block below reads it, so the binding must already exist
     * when this class's initializer runs, or the lateinit access throws.
     */
    private lateinit var mBinding: LayoutAppointFillWeightBinding

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ViewBinding {
        // Inflated unattached, whatever attachToParent says, and stored in mBinding before it is
        // returned.
        return LayoutAppointFillWeightBinding.inflate(inflater, parent, false).also { mBinding = it }
    }

    /**
     * Starts hidden and becomes visible only when the model carries a weight. Setting text on the
     * EditTexts fires their listeners, so filling them also applies the limits and writes the view
     * model fields.
     */
    override fun update(model: ConsignmentModel) {
        super.update(model)
        visibility = GONE
        if (model.weight != null) {
            visibility = VISIBLE

            mBinding.tvTitle.text = model.weight!!.text
            mBinding.etInput.hint = model.weight!!.placeholder
            mBinding.etInput.gone()

            val volume = model.volume
            mBinding.tvVolumeTitle.text = volume?.text
            mBinding.tvVolume.text = volume?.volume
            mBinding.switchButton.setChecked(volume?.volumeSwitch ?: false)

            // The dimension group shows whenever volume exists, while the inputs inside it follow
            // the switch state.
            mBinding.volumeGroup.isVisible = volume != null
            mBinding.volumeLayout.isVisible = volume?.volumeSwitch ?: false
            mBinding.etLength.setText(volume?.length.toSafeString())
            mBinding.etWidth.setText(volume?.width.toSafeString())
            mBinding.etHeight.setText(volume?.height.toSafeString())

            // The tips text carries the clickable span, which needs LinkMovementMethod below to
            // receive taps.
            val span = AppointFillWeightFreightSpan(model, this)
            SpannableTextBuilder(mBinding.tvExplain, true).apply {
                appendSpan(model.freightDesc ?: "")
                appendSpan(" ${model.freightTips ?: ""}", span)
            }.apply()
            mBinding.tvExplain.movementMethod = LinkMovementMethod.getInstance()

            // Hidden only when both texts are null or empty; either one is enough to show the
            // explanation.
            mBinding.tvExplain.isGone =
                model.freightDesc.isNullOrEmpty() && model.freightTips.isNullOrEmpty()

            mBinding.etInput.setText(model.weight!!.value.toSafeString())
            // Refreshes the label from the text left after the listeners above have trimmed or
            // capped it.
            updateWeightText(mBinding.etInput.text.toSafeString())
        }
    }

    /**
     * Mirrors the weight text into the label and the view model. With "12.5" the label reads
     * "12.5kg" in the value color with fake bold, and weight becomes 12.5f. An empty string shows
     * the hint in the other color and sets weight to null. Non-empty text that does not parse
     * stores 0f.
     */
    fun updateWeightText(weightText: String) {
        if (weightText.isNotEmpty()) {
            mBinding.tvInput.text = "${weightText}kg"
            mBinding.tvInput.setTextColor(Color.parseColor("#14151A"))
            mBinding.tvInput.paint.isFakeBoldText = true
            mBinding.etInput.paint.isFakeBoldText = true
            viewModel.weight = weightText.toFloatOrNull() ?: 0f
        } else {
            mBinding.tvInput.text = mBinding.etInput.hint
            mBinding.tvInput.setTextColor(Color.parseColor("#AAAABB"))
            mBinding.tvInput.paint.isFakeBoldText = false
            mBinding.etInput.paint.isFakeBoldText = false
            viewModel.weight = null
        }
    }

    /**
     * Optional callbacks set by the host; each is invoked only if set.
     */
    var onClickSensorEvent: (() -> Unit)? = null
    var onExposureSensorEvent: (() -> Unit)? = null
    /**
     * Invoked when the keyboard hides while one of the four inputs has focus, and after every
     * switch toggle.
     */
    var onChangeWeightInfo: (() -> Unit)? = null


    /**
     * Callback2 entry point; it only forwards to onExposureSensorEvent.
     */
    override fun run() {
        onExposureSensorEvent?.invoke()
    }

    init {
        // Without an Activity context no keyboard observer is registered, so the edit field is
        // never swapped back to the label when the keyboard hides.
        findActivity()?.let { activity ->
            SoftKeyboardObserver(activity).keyboardCallback =
                object : SoftKeyboardObserver.KeyboardCallback {
                    override fun onKeyboardShown(height: Int) {
                    }

                    // Normalizes the typed weight once editing ends.
                    override fun onKeyboardHidden() {
                        val weightText = mBinding.etInput.text.toSafeString()
                        // Zero or unparsable text, such as "0" or "0.0", clears the field; through
                        // the text listeners this sets weight to null.
                        if ((weightText.toFloatOrNull() ?: 0f) == 0f) {
                            mBinding.etInput.setText("")
                        } else {
                            //去除最后一个字符是.的情况
                            if (weightText.last() == '.' || !weightText.contains('.')) {
                                // Integer text and text ending in a dot, such as "12" or "12.",
                                // are rewritten from their Float value. Text that already has one
                                // decimal, like "12.5", is left as is.
                                mBinding.etInput.setText(weightText.toFloatOrNull().toSafeString())
                                mBinding.etInput.setSelection(mBinding.etInput.text.length)
                            }
                        }
                        // The change callback fires only if focus was in one of the inputs, so
                        // closing the keyboard from elsewhere does not notify.
                        if (mBinding.etInput.isFocused || mBinding.etLength.isFocused || mBinding.etWidth.isFocused || mBinding.etHeight.isFocused) {
                            onChangeWeightInfo?.invoke()
                            mBinding.etInput.clearFocus()
                        }
                        // Returns to display mode; tvInput was already refreshed by
                        // updateWeightText.
                        mBinding.etInput.gone()
                        mBinding.tvInput.isVisible = true
                    }
                }
        }


        // Runs during each edit. Each setText inside re-enters this listener with the corrected
        // text, which then passes the checks, so the recursion stops after one round.
        mBinding.etInput.addOnTextChangedListener { text, _, _, _ ->
            val str = text.toString()
            val dotIndex = str.indexOf(".")
            // ".5" becomes empty and "05" becomes "5". "0" and "0.5" are kept because their second
            // character is missing or is a dot.
            if (dotIndex == 0) {
                //输入.，变成空
                mBinding.etInput.setText("")
            } else if (str.startsWith("0") && str.length > 1 && str[1] != '.') {
                //禁止输入0开头
                val afterStr = str.substring(1, str.length)
                mBinding.etInput.setText(afterStr)
                mBinding.etInput.setSelection(mBinding.etInput.text.length)
            } else if (dotIndex > 0 && str.length - dotIndex > 2) {
                //小数点后最多保留1位，多余的自动舍弃
                val afterStr = str.substring(0, dotIndex + 2)
                // "12.34" has its dot at index 2 and length 5; 5 - 2 = 3 > 2, so it is cut to
                // "12.3".
                mBinding.etInput.setText(afterStr)
                mBinding.etInput.setSelection(mBinding.etInput.text.length)
            } else {
                val value = str.toFloatOrNull() ?: 0f
                // With no configured limit nothing is capped. A value over the limit shows the
                // toast and resets the field to the limit.
                val upperLimit = data?.weight?.upperLimit ?: Float.MAX_VALUE
                if (value > upperLimit) {
                    val toast = data?.weight?.upperLimitToast
                    ToastUtils.showToast(toast)
                    mBinding.etInput.setText(upperLimit.toSafeString())
                    mBinding.etInput.setSelection(mBinding.etInput.text.length)
                }
            }
        }
        // Runs after the listener above, so the view model receives the cleaned text.
        mBinding.etInput.addAfterTextChangedListener {
            updateWeightText(mBinding.etInput.text.toSafeString())
        }

        // Dimension fields take whole numbers. Any text starting with 0, such as "05", is cleared
        // entirely rather than trimmed.
        mBinding.etLength.addOnTextChangedListener { text, _, _, _ ->
            if (text.toString().startsWith("0")) {
                mBinding.etLength.setText("")
                mBinding.etLength.setSelection(mBinding.etLength.text?.length ?: 0)
            } else {
                // Unparsable text counts as 0 and is never capped. A value above the limit, such
                // as 250 against 200, shows the toast and is replaced by "200".
                val inputVal = text.toSafeString().trim().toIntOrNull() ?: 0
                val limit = data?.volume?.lengthUpperLimit
                if (inputVal > 0 && limit != null && inputVal > limit) {
                    val toast = data?.volume?.lengthUpperLimitToast
                    ToastUtils.showToast(toast)
                    mBinding.etLength.setText(limit.toString())
                }
            }
        }
        // Stores the Int, or null for empty or unparsable text.
        mBinding.etLength.addAfterTextChangedListener { editable: Editable? ->
            viewModel.length = editable.toString().toIntOrNull()
        }

        // Same rules as length, using the width limit and toast.
        mBinding.etWidth.addOnTextChangedListener { text, _, _, _ ->
            if (text.toString().startsWith("0")) {
                mBinding.etWidth.setText("")
                mBinding.etWidth.setSelection(mBinding.etWidth.text?.length ?: 0)
            } else {
                val inputVal = text.toSafeString().trim().toIntOrNull() ?: 0
                val limit = data?.volume?.widthUpperLimit
                if (inputVal > 0 && limit != null && inputVal > limit) {
                    val toast = data?.volume?.widthUpperLimitToast
                    ToastUtils.showToast(toast)
                    mBinding.etWidth.setText(limit.toString())
                }
            }
        }
        mBinding.etWidth.addAfterTextChangedListener { editable: Editable? ->
            viewModel.width = editable.toString().toIntOrNull()
        }

        // Same rules as length, using the height limit and toast.
        mBinding.etHeight.addOnTextChangedListener { text, _, _, _ ->
            if (text.toString().startsWith("0")) {
                mBinding.etHeight.setText("")
                mBinding.etHeight.setSelection(mBinding.etHeight.text?.length ?: 0)
            } else {
                val inputVal = text.toSafeString().trim().toIntOrNull() ?: 0
                val limit = data?.volume?.heightUpperLimit
                if (inputVal > 0 && limit != null && inputVal > limit) {
                    val toast = data?.volume?.heightUpperLimitToast
                    ToastUtils.showToast(toast)
                    mBinding.etHeight.setText(limit.toString())
                }
            }
        }
        mBinding.etHeight.addAfterTextChangedListener { editable: Editable? ->
            viewModel.height = editable.toString().toIntOrNull()
        }

        // Enters edit mode: hides the label and shows the field, bold only if it already has text.
        // It then focuses the field and opens the keyboard before reporting the click.
        mBinding.tvInput.setDefaultClickListener {
            mBinding.tvInput.gone()
            mBinding.etInput.isVisible = true
            mBinding.etInput.paint.isFakeBoldText = !mBinding.etInput.text.isNullOrEmpty()
            mBinding.etInput.requestFocus()
            KeyboardUtils.showSoftInput(mBinding.etInput)
            onClickSensorEvent?.invoke()
        }
        mBinding.switchButton.setOnSwitchStateChangeListener { applyVolumeSwitch(this, it) }
    }

    companion object {
        /** The volume switch's handler; SwitchStateChangeListener calls it the same way. */
        @JvmStatic
        fun applyVolumeSwitch(view: AppointFillWeightView, isOpen: Boolean) {
            // Shows or hides the dimension inputs and records the switch state in the view model.
            view.mBinding.volumeLayout.isVisible = isOpen
            view.viewModel.volumeSwitchOn = isOpen
            // Stored dimensions are reset on every toggle, in either direction, before the host is
            // notified; the EditTexts keep their text.
            view.viewModel.length = null
            view.viewModel.width = null
            view.viewModel.height = null
            view.onChangeWeightInfo?.invoke()
        }
    }
}
