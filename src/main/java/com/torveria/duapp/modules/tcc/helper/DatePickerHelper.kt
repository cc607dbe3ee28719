/*
 * Builds a year, month and day option picker over three index-aligned lists and preselects a date
 * taken from an OCR result. updateFromOcrResult first calls initPicker, which fills the lists and
 * creates pickerView. It then maps the date to indices, writes them to v, w and x, calls f(), and
 * finally calls e(). With forward set, years run thirty ahead and end in a permanent entry;
 * otherwise they run a hundred back.
 */
package com.torveria.duapp.modules.tcc.helper

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.router.ServiceLocator
import com.bigkoo.pickerview.OptionsPickerView
import com.torveria.duapp.modules.du_mall_common.utils.DateTimeUtils
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsMallDialogListener
import com.torveria.duapp.modules.tcc.R
import com.torveria.duapp.modules.tcc.model.DateDayModel
import com.torveria.duapp.modules.tcc.model.DateMonthModel
import com.torveria.duapp.modules.tcc.model.DateYearModel
import com.torveria.duapp.modules.tcc.model.OcrResultModel
import java.util.Calendar
import java.util.GregorianCalendar

class DatePickerHelper(
    private val context: AppCompatActivity,
    val forward: Boolean,
    val onDateSelected: ((Boolean, String) -> Unit)? = null
) {

    var pickerView: OptionsPickerView<*>? = null

    val years = ArrayList<DateYearModel>()

    val months = ArrayList<MutableList<DateMonthModel>>()

    /**
     * days[i][m] holds the days of month m of years[i]. months and days get exactly one entry per
     * year, the permanent one included.
     */
    val days = ArrayList<MutableList<List<DateDayModel>>>()

    /**
     * 初始化日期选择器
     * 限制日期范围
     * */
    private fun initPicker() {
        // The lists are filled only once per helper, so later calls reuse the same picker and
        // ranges.
        if (years.isNotEmpty() && months.isNotEmpty() && days.isNotEmpty()) {
            return
        }
        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis() - ServiceLocator.getInitService().getInitTime()
        }
        val currentYear = calendar.get(Calendar.YEAR)
        var startYear = currentYear - 100
        var endYear = currentYear
        if (forward) {
            startYear = currentYear
            endYear = currentYear + 30
        }
        // In forward mode the range gets one extra year past endYear, which becomes the permanent
        // entry. For current year Y that is Y to Y+30 plus one, 32 entries; backward gives Y-100
        // to Y, 101 entries.
        val yearRange = if (forward) startYear..endYear + 1 else startYear..endYear
        yearRange.forEach { year ->
            val monthList = ArrayList<DateMonthModel>()
            val dayList = ArrayList<List<DateDayModel>>()
            if (year == endYear + 1) {
                // 末尾追加一项长期，年月日均记为长期
                years.add(DateYearModel(permanent = true))
                months.add(mutableListOf(DateMonthModel(permanent = true)))
                days.add(mutableListOf(listOf(DateDayModel(permanent = true))))
            } else {
                years.add(DateYearModel(year = year))
                (1..12).forEach { month ->
                    monthList.add(DateMonthModel(month = month))
                    // The month argument is zero-based here. Because the actual maximum is used,
                    // February of a leap year gets 29 days.
                    val dayCount = GregorianCalendar(year, month - 1, 1).getActualMaximum(
                        Calendar.DAY_OF_MONTH
                    )
                    val dayList1 = (1..dayCount).map { day ->
                        DateDayModel(day = day)
                    }
                    dayList.add(dayList1.toList())
                }
                months.add(monthList)
                days.add(dayList)
            }
        }
        val builder = OptionsPickerView.Builder(context, FsMallDialogListener(this))
        builder.e = ContextCompat.getColor(context, R.color.du_text_main_dialog_info)
        builder.f = ContextCompat.getColor(context, R.color.du_text_main_dialog_info)
        builder.a = R.layout.layout_tcc_date_options
        builder.b = EffectiveDatePickerViewListener(this)
        builder.l = ContextCompat.getColor(context, R.color.du_bg_line)
        builder.k = -16777216
        builder.h = 20
        builder.j = ContextCompat.getColor(context, R.color.du_bg_main_dialog)
        builder.g = ContextCompat.getColor(context, R.color.du_text_main_title)
        builder.n = 2f
        builder.i = false
        val optionsPickerView: OptionsPickerView<Any> = builder.a()
        optionsPickerView.o.c(years, months, days)
        optionsPickerView.f()
        pickerView = optionsPickerView
    }

    fun updateFromOcrResult(ocr: OcrResultModel?) {
        initPicker()
        // ocr is dereferenced with !!, so a null argument throws.
        if (ocr!!.idcardPeriodPermanent != true) {
            val dateStr = if (forward) {
                ocr.effectiveTime ?: ""
            } else {
                ocr.signDate ?: ""
            }
            // A null effectiveTime or signDate becomes an empty string. If parsing gives null, the
            // current time minus the init service's init time is used instead.
            val calendar = DateTimeUtils.parseCalendar(dateStr)
                ?: Calendar.getInstance().apply {
                    timeInMillis = System.currentTimeMillis() - ServiceLocator.getInitService().getInitTime()
                }
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so one is added to match the stored months 1 to 12.
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val yearIndex = years.indexOfFirst { it.year == year }
            // If the year, month or day is not found, for example a year outside the built range,
            // no indices are set, but e() is still called below.
            if (yearIndex != -1) {
                val monthIndex = months.getOrNull(yearIndex)
                    ?.indexOfFirst { it.month == month } ?: -1
                if (monthIndex != -1) {
                    val dayIndex = days.getOrNull(yearIndex)
                        ?.getOrNull(monthIndex)
                        ?.indexOfFirst { it.day == day } ?: -1
                    if (dayIndex != -1) {
                        pickerView?.apply {
                            v = yearIndex
                            w = monthIndex
                            x = dayIndex
                            f()
                        }
                    }
                }
            }
        } else {
            // 长期默认选中最后一项
            pickerView?.apply {
                // In forward mode the last index is the permanent entry. In backward mode it is
                // the current year, with month index 0 and day index 0.
                v = years.lastIndex
                w = 0
                x = 0
                f()
            }
        }
        pickerView?.e()
    }
}
