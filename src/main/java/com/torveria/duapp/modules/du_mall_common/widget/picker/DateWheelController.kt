/*
 * Keeps three wheels for year, month and day within the range from start to end. updateWheels
 * clamps a requested date into that range, rebuilds each wheel's list from the clamped year and
 * month, moves each wheel to the clamped value, and calls onSelected only when the stored
 * selection changes. The init block runs one update with initial before it sets the labels and
 * attaches one shared item listener to all three wheels.
 */
package com.torveria.duapp.modules.du_mall_common.widget.picker

import com.bigkoo.pickerview.lib.WheelView
import picker.wheel.ListWheelAdapter
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.button.DepositButtonCallback
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutMallPickerBinding
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import java.util.Calendar

/**
 * 使用三个独立 [WheelView] 来控制自定义年月日滚轮时间。
 */
class DateWheelController(
    binding: LayoutMallPickerBinding,
    val start: Calendar,
    val end: Calendar,
    initial: Calendar,
    val onSelected: ((Calendar) -> Unit)?
) {
    val yearWheel: WheelView = binding.options1
    val monthWheel: WheelView = binding.options2
    val dayWheel: WheelView = binding.options3

    /**
     * Calendar.MONTH is zero-based, so minMonth and maxMonth run from 0 to 11 while the month
     * wheel shows 1 to 12.
     */
    val minYear: Int = start.get(Calendar.YEAR)
    val minMonth: Int = start.get(Calendar.MONTH)
    val minDay: Int = start.get(Calendar.DAY_OF_MONTH)
    val maxYear: Int = end.get(Calendar.YEAR)
    val maxMonth: Int = end.get(Calendar.MONTH)
    val maxDay: Int = end.get(Calendar.DAY_OF_MONTH)

    /**
     * These hold the last reported date. -1 matches no day the wheels can show, so the first
     * completed update reports its date.
     */
    var selectedYear = -1
    var selectedMonth = -1
    var selectedDay = -1

    init {
        val listener = DepositButtonCallback(this)
        updateWheels(initial)
        yearWheel.setLabel(getStringRes(2131756215))
        monthWheel.setLabel(getStringRes(2131756216))
        dayWheel.setLabel(getStringRes(2131756217))
        yearWheel.setOnItemSelectedListener(listener)
        monthWheel.setOnItemSelectedListener(listener)
        dayWheel.setOnItemSelectedListener(listener)
    }

    fun updateWheels(calendar: Calendar) {
        // Calendar compares by instant here. An inverted range rebuilds nothing and leaves the
        // wheels as they were.
        if (start > end) return
        // The time fields are cleared, so only a calendar at midnight of the stored date, with
        // matching calendar settings, counts as equal and skips the rebuild.
        val selected = Calendar.getInstance()
            .apply { clear();set(selectedYear, selectedMonth, selectedDay) }
        if (calendar == selected) return
        // 用传入的日期刷新UI
        var year = calendar.get(Calendar.YEAR).coerceIn(minYear, maxYear)
        var month = calendar.get(Calendar.MONTH)
        var day = calendar.get(Calendar.DAY_OF_MONTH)
        yearWheel.setAdapter(
            ListWheelAdapter((minYear..maxYear).toList())
        )
        yearWheel.currentItem = year - minYear
        // monthLo and monthHi are one-based bounds for the month wheel, and the year decides which
        // ends are cut. For example, a start in March with year == minYear gives 3..12.
        var monthLo = 1
        var monthHi = 12
        var dayLo = 1
        if (minYear == maxYear) {
            monthLo = minMonth + 1
            monthHi = maxMonth + 1
        } else if (year == minYear) {
            monthLo = minMonth + 1
        } else if (year == maxYear) {
            monthHi = maxMonth + 1
        }
        // Clamps the zero-based month into the wheel's range. With monthLo 3, a February request
        // (1) becomes March (2).
        if (month < monthLo - 1) {
            month = monthLo - 1
        } else if (month > monthHi - 1) {
            month = monthHi - 1
        }
        monthWheel.setAdapter(
            ListWheelAdapter((monthLo..monthHi).toList())
        )
        // The index counts from the first shown month: March with monthLo 3 gives 2 - 3 + 1 = 0.
        monthWheel.currentItem = month - monthLo + 1
        val date = Calendar.getInstance()
            .apply { clear();set(year, month, 1) }
        // dayHi defaults to the real length of the clamped month, for example 29 for February of a
        // leap year.
        var dayHi = date.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Days are cut only in the range's own first or last month, tested against the clamped
        // year and month.
        if (minYear == maxYear && minMonth == maxMonth) {
            dayHi = maxDay
            dayLo = minDay
        } else if (minYear == year && minMonth == month) {
            dayLo = minDay
        } else if (year == maxYear && maxMonth == month) {
            dayHi = maxDay
        }
        if (day < dayLo) {
            day = dayLo
        } else if (day > dayHi) {
            day = dayHi
        }
        dayWheel.setAdapter(
            ListWheelAdapter((dayLo..dayHi).toList())
        )
        // Day values start at dayLo, so the index is their offset. With minDay 15, a request for
        // the 20th lands on item 5.
        dayWheel.currentItem = day - dayLo
        // 仅当日期组件更改时才报告新日期
        if (selectedDay != day || selectedMonth != month || selectedYear != year) {
            selectedYear = year
            selectedMonth = month
            selectedDay = day
            onSelected?.invoke(Calendar.getInstance()
                .apply { clear();set(selectedYear, selectedMonth, selectedDay) })
        }
    }
}
