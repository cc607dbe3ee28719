/*
 * Shows a bottom sheet where the user picks a date and then a time slot within that date, each
 * from its own list backed by a NormalModuleAdapter. The dialog reads an OnStorePeriodModel from
 * its arguments, marks one date as selected and loads that date's time slots into the second list.
 * Selection is held in the pitchOn flag of the shared model objects. A row sets its own flag on
 * click, then the dialog's callback clears the flag on every other row and rebinds the list.
 * Picking a date replaces the time list with that date's appointTimeList, and confirming needs
 * both a marked date and a marked slot before it dismisses.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.pick_up

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import app.display.ScreenUtils

import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.recyclerview.LinearLayoutDecoration
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.databinding.DialogOnDatePickerViewBinding
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutOnDatePickerDateItemBinding
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutOnDatePickerTimeItemBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.OnStorePeriodItemModel
import com.torveria.duapp.modules.du_mall_common.model.OnStorePeriodModel
import com.torveria.duapp.modules.du_mall_common.model.OnStorePeriodTimeModel
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog

/**
 * @brief 日期时段选择-弹窗
 */
class CoDatePickerDialog : AsBaseBottomDialog() {

    /**
     * Read lazily from the fragment arguments under KEY_DATA on first access, so it is null when
     * the dialog is created without that argument.
     */
    private val periodModel: OnStorePeriodModel? by lazy { arguments?.getParcelable(KEY_DATA) }
    /**
     * Both adapters are fields so the click callbacks registered in setupContent can reach either
     * list. The date adapter holds OnStorePeriodItemModel items and the time adapter holds
     * OnStorePeriodTimeModel items.
     */
    private val dateAdapter = NormalModuleAdapter(false, 0)
    private val timeAdapter = NormalModuleAdapter(false, 0)
    /**
     * Assigned in createCustomContent and read in setupContent, so the content must be created
     * before setup runs.
     */
    private lateinit var binding: DialogOnDatePickerViewBinding

    /**
     * One date row. The dialog passes its selection handler as clickCallback when it builds the
     * row.
     */
    class OnDateItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        val clickCallback: ((OnStorePeriodItemModel) -> Unit)? = null
    ) : AbsModuleView<OnStorePeriodItemModel>(context, attrs, defStyleAttr){

        private lateinit var binding: LayoutOnDatePickerDateItemBinding

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ViewBinding? {
            // Stores the binding in the lateinit field before update or onChanged read it.
            return LayoutOnDatePickerDateItemBinding.inflate(inflater, parent, false).apply {
                binding = this
            }
        }


        /**
         * Restyles on every bind, so a pitchOn change becomes visible once the adapter is
         * notified.
         */
        override fun update(model: OnStorePeriodItemModel) {
            super.update(model)
            setTextStyle(model)
            setBackground(model)
        }

        /**
         * A date that cannot be booked, or one that is already selected, ignores clicks. Otherwise
         * the row marks itself and leaves clearing the other rows to the callback.
         */
        override fun onChanged(model: OnStorePeriodItemModel) {
            binding.dateText.text = model.appointDate
            setDefaultClickListener {
                if (!model.canAppoint || model.pitchOn){
                    return@setDefaultClickListener
                }
                model.pitchOn = true
                clickCallback?.also {
                    it(model)
                }
            }
        }

        /**
         * The text colour depends on booking state, with separate colours for bookable and
         * selected, bookable only, and not bookable. The bold typeface depends only on pitchOn, so
         * a non-bookable date that arrives already marked is shown bold in the disabled colour.
         */
        private fun setTextStyle(model: OnStorePeriodItemModel){
            binding.dateText.also{
                if (model.canAppoint){
                    if (model.pitchOn){
                        it.setTextColor(ContextCompat.getColor(context, R.color.apx_cFF354BF4))
                    }else{
                        it.setTextColor(ContextCompat.getColor(context, R.color.apx_cFF000000))
                    }
                }else{
                    it.setTextColor(ContextCompat.getColor(context, R.color.apx_cFFCCCCCC))
                }
                val typeface = if (model.pitchOn) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                it.typeface = typeface
            }
        }

        /**
         * A selected row gets a filled background and any other row gets the second colour
         * resource.
         */
        private fun setBackground(model: OnStorePeriodItemModel){
            binding.dateText.also{
                if (model.pitchOn){
                    it.setBackgroundColor(ContextCompat.getColor(context, R.color.apx_cFFF1F2FE))
                }else{
                    it.setBackgroundColor(ContextCompat.getColor(context, R.color.apx_c00FFFFFF))
                }
            }
        }
    }

    /**
     * One time-slot row. Unlike a date row it has no canAppoint check, so any slot can be chosen.
     */
    class OnTimeItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        val clickCallback: ((OnStorePeriodTimeModel) -> Unit)? = null
    ) : AbsModuleView<OnStorePeriodTimeModel>(context, attrs, defStyleAttr){

        private lateinit var binding: LayoutOnDatePickerTimeItemBinding

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ViewBinding? {
            return LayoutOnDatePickerTimeItemBinding.inflate(inflater, parent, false).apply {
                binding = this
            }
        }


        override fun update(model: OnStorePeriodTimeModel) {
            super.update(model)
            setTextStyle(model)
            // The check box is shown only on the selected slot.
            binding.itemCheckBox.visibility = if (model.pitchOn) VISIBLE else GONE
            binding.itemCheckBox.isChecked = model.pitchOn
        }

        override fun onChanged(model: OnStorePeriodTimeModel) {
            binding.itemTime.text = model.appointTimeStr
            setDefaultClickListener {
                // A second click on the selected slot does nothing, so the callback runs only when
                // the selection moves.
                if (model.pitchOn){
                    return@setDefaultClickListener
                }
                model.pitchOn = true
                clickCallback?.also {
                    it(model)
                }
            }
        }

        private fun setTextStyle(model: OnStorePeriodTimeModel){
            binding.itemTime.also{
                if (model.pitchOn){
                    it.setTextColor(ContextCompat.getColor(context, R.color.apx_cFF354BF4))
                }else{
                    it.setTextColor(ContextCompat.getColor(context, R.color.apx_cFF000000))
                }
                val typeface = if (model.pitchOn) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                it.typeface = typeface
            }
        }
    }

    override fun getAutoFit(): MallBaseBottomDialog.AutoFit = MallBaseBottomDialog.AutoFit.Disable

    override fun isMergeCancelDialog() = true

    override fun createCustomContent(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        // Inflated straight into the container, since attachToParent is true, and kept in binding
        // for setupContent.
        return DialogOnDatePickerViewBinding.inflate(inflater, container, true).apply { binding = this }
    }

    override fun setupContent() {
        setTitleText(getStringRes(R.string.mall_date_picker_title))
        setPositiveButtonText(getStringRes(R.string.mall_confirm_title))

        // The factory wraps each date row with a callback that keeps a single selected date. The
        // callback clears pitchOn on every other date, rebinds the whole list, and replaces the
        // time list with the new date's slots, or empties it when the date has none. The slot
        // models of the previous date keep their own pitchOn flags.
        dateAdapter.delegate.registerView(OnStorePeriodItemModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            OnDateItemView(requireContext()) { model ->
                val oldChecked = dateAdapter.items.filterIsInstance<OnStorePeriodItemModel>()
                oldChecked.forEach {
                    if (it != model){
                        it.pitchOn = false
                    }
                }
                dateAdapter.notifyDataSetChanged()
                timeAdapter.setItems(model.appointTimeList ?: emptyList())
            }
        }
        binding.datePicker.apply {
            addItemDecoration(
                LinearLayoutDecoration(
                    ScreenUtils.dpToPx(1),
                    -1,
                    0
                )
            )
            layoutManager = LinearLayoutManager(requireContext())
            adapter = dateAdapter
        }

        // Applies the same single-selection rule to slots, but only among the items currently in
        // the time adapter.
        timeAdapter.delegate.registerView(OnStorePeriodTimeModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            OnTimeItemView(requireContext()) { model ->
                val oldChecked = timeAdapter.items.filterIsInstance<OnStorePeriodTimeModel>()
                oldChecked.forEach {
                    if (it != model){
                        it.pitchOn = false
                    }
                }
                timeAdapter.notifyDataSetChanged()
            }
        }
        binding.timePicker.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = timeAdapter
        }

        // A date that is already marked wins. Otherwise the first bookable date is chosen. For
        // example, with no date marked and dates [not bookable, bookable, bookable], the second
        // date becomes selected and its slots load. If no date is marked and none can be booked,
        // the time list stays empty.
        val list = periodModel?.periodList ?: emptyList()
        val chosenModel = list.firstOrNull { it.pitchOn } ?: list.firstOrNull { it.canAppoint }
        if (chosenModel != null){
            chosenModel.pitchOn = true
            val timeList = chosenModel.appointTimeList ?: emptyList()
            timeAdapter.setItems(timeList)
        }

        // With an empty period list, the date adapter never receives setItems.
        if (list.isNotEmpty()){
            dateAdapter.setItems(list)
        }
    }

    override fun onConfirmClick() {
        // Confirm does nothing unless a date is marked and one of that date's slots is marked.
        // Tapping confirm before choosing a slot therefore leaves the dialog open.
        val checkedDate = dateAdapter.items.filterIsInstance<OnStorePeriodItemModel>().firstOrNull { it.pitchOn } ?: return
        val timeModel = checkedDate.appointTimeList?.firstOrNull { it.pitchOn } ?: return
        // Joins the date text and the slot text, treating a missing part as empty. For example,
        // date "X" with a null slot string gives "X".
        val endTime = (checkedDate.appointDate?:"")+(timeModel.appointTimeStr?:"")
        dismiss()
    }

    companion object {
        /**
         * The argument key that periodModel reads from.
         */
        private const val KEY_DATA = "KEY_DATA"
    }
}
