/*
 * A dialog picker that builds a date wheel controller over the inherited binding and reports the
 * chosen day as a Calendar. readArguments fills the start, end and selected dates, the type and
 * the title from the fragment arguments. initView then shows wheel columns according to type,
 * builds the controller from those dates and applies the optional cancelable flag.
 * collectSelection reads the controller's year, month and day into a fresh Calendar and passes it,
 * with this fragment, to the listener. Lifecycle callbacks go through MallDatePickerBoostWeave,
 * which reaches the superclass methods through the companion bridges.
 */
package com.torveria.duapp.modules.du_mall_common.widget.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import java.util.Calendar

open class MallDatePicker : MallPicker<Any>() {
    @JvmField
    var type: Int = 0
    @JvmField
    var cancelable: Boolean? = null

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        @JvmStatic
        fun callSuperOnResume(picker: MallDatePicker) {
            picker.superOnResume()
        }

        @JvmStatic
        fun callSuperOnViewCreated(picker: MallDatePicker, view: View, bundle: Bundle?) {
            picker.superOnViewCreated(view, bundle)
        }
    }

    @JvmField
    var startDate: Calendar? = null
    @JvmField
    var endDate: Calendar? = null
    /**
     * When arguments lack an end or select date, those fields hold the same Calendar object as
     * startDate, not a copy.
     */
    @JvmField
    var selectDate: Calendar? = null

    @JvmField
    var onDateSelectedListener: ((DialogFragment, Calendar) -> Unit)? = null
    @JvmField
    var pickerView: DateWheelController? = null
    @JvmField
    var title: String = ""

    override fun getThemeStyle(): Int {
        return 2131821109
    }

    override fun initView(view: View?) {
        super.initView(view)
        binding.tvTitle.text = title
        // Type 0 hides both columns, type 1 shows options2 only, and type 2 or more shows both.
        binding.options2.isVisible = type > 0
        binding.options3.isVisible = type > 1
        // readArguments has set all three dates before the view is built.
        pickerView = DateWheelController(binding, startDate!!, endDate!!, selectDate!!) { }
        cancelable?.let { cancel ->
            dialog?.setCancelable(cancel)
            dialog?.setCanceledOnTouchOutside(cancel)
        }
    }

    override fun collectSelection() {
        // Does nothing before initView has built the controller, so the listener is not called.
        val pickerView = pickerView ?: return
        val newSelectDate = Calendar.getInstance()
        // clear() unsets every field, so the result carries only the chosen year, month and day
        // with the time at midnight rather than the current clock time.
        newSelectDate.clear()

        newSelectDate.set(
            pickerView.selectedYear,
            pickerView.selectedMonth,
            pickerView.selectedDay
        )
        // A null listener makes the selection a no-op.
        onDateSelectedListener?.invoke(this, newSelectDate)
    }

    override fun readArguments() {
        super.readArguments()
        // With no arguments bundle, none of these fields is changed.
        arguments?.let { bundle ->
            bundle.getSerializable("start_date")?.run {
                // A stored value that is not a Calendar counts as missing, so the fallback below
                // applies.
                this as? Calendar ?: return@run null
            }?.also {
                startDate = it
            } ?: run {
                // A missing start date falls back to the current date and time.
                startDate = Calendar.getInstance()
            }

            bundle.getSerializable("end_date")?.run {
                this as? Calendar ?: return@run null
            }?.also {
                endDate = it
            } ?: run {
                // The same instance is shared, so mutating startDate later also changes endDate.
                endDate = startDate
            }

            bundle.getSerializable("select_date")?.run {
                this as? Calendar ?: return@run null
            }?.also {
                selectDate = it
            } ?: run {
                selectDate = startDate
            }

            type = bundle.getInt("type", 2)
            // Gives an empty title when the key is absent.
            title = bundle.getString("title", "")
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Delegates to the weave helper, which times the call and may report it.
        MallDatePickerBoostWeave.FragmentMethodWeaver_onCreate(this, bundle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        return MallDatePickerBoostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, bundle)
    }

    override fun onResume() {
        MallDatePickerBoostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        MallDatePickerBoostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        MallDatePickerBoostWeave.FragmentMethodWeaver_onViewCreated(this, view, bundle)
    }

    private fun superOnResume() {
        // Bridges let the weave helpers run the superclass onResume and onViewCreated, which they
        // cannot call directly.
        super.onResume()
    }

    private fun superOnViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }
}
