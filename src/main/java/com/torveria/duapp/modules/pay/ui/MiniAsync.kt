package com.torveria.duapp.modules.pay.ui

import com.bigkoo.pickerview.TimePickerView
import com.torveria.duapp.modules.tcc.fragment.BillListFragment
import java.util.Date

/**
 * The bill list's month picker callback: the picked date goes to the fragment that opened it.
 */
class MiniAsync(private val fragment: BillListFragment) : TimePickerView.OnTimeSelectListener {
    override fun onTimeSelect(date: Date) {
        fragment.onDatePicked(date)
    }
}
