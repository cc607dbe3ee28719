/*
 * Holds province and city lists next to a picker view and moves the picker's selection to an area.
 * selectArea finds a province index in provinces and a city index in the matching entry of cities,
 * so the two lists must stay index-aligned. It then writes the indices to v and w and calls f() on
 * pickerView. With either list empty it does nothing.
 */
package com.torveria.duapp.modules.tcc.helper

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.bigkoo.pickerview.OptionsPickerView
import com.torveria.duapp.libs.location.LocationManagerV2
import com.torveria.duapp.modules.tcc.model.BankLocationItem
import java.lang.ref.WeakReference

class AreaPickerHelper @JvmOverloads constructor(
    activity: AppCompatActivity,
    val activityRef: WeakReference<Activity>,
    val applyType: String?,
    val onAddressSelected: ((String, String, String, String) -> Unit)? = null
) {

    @JvmField val context: Context = activity

    @JvmField var pickerView: OptionsPickerView<*>? = null

    @JvmField
    val provinces = ArrayList<BankLocationItem>()

    @JvmField
    val cities = ArrayList<MutableList<BankLocationItem>?>()

    /**
     * 自动选中地区
     * */
    fun selectArea(provinceCode: String?, cityCode: String?) {
        // If either code is missing, the last known location is matched. With both codes present,
        // matching uses exact areaCode equality.
        if (provinceCode.isNullOrEmpty() || cityCode.isNullOrEmpty()) {
            // 默认选中当前地区
            val location = LocationManagerV2.lastLocation
            if (provinces.isNotEmpty() && cities.isNotEmpty()) {
                val provinceIndex =
                    provinces.indexOfFirst { (location?.province ?: "").contains(it.areaName.toString()) }
                if (provinceIndex == -1) return
                val cityIndex = cities[provinceIndex]
                    ?.indexOfFirst { (location?.city ?: "").contains(it.areaName.toString()) } ?: -1
                if (cityIndex == -1) return
                pickerView!!.apply {
                    v = provinceIndex
                    w = cityIndex
                    f()
                }
            }
        } else {
            // 选中指定地区
            if (provinces.isNotEmpty() && cities.isNotEmpty()) {
                val provinceIndex = provinces.indexOfFirst { it.areaCode == provinceCode }
                if (provinceIndex == -1) return
                // A null city list for the province yields -1, which returns without touching the
                // selection.
                val cityIndex = cities[provinceIndex]?.indexOfFirst { it.areaCode == cityCode } ?: -1
                if (cityIndex == -1) return
                pickerView!!.apply {
                    v = provinceIndex
                    w = cityIndex
                    f()
                }
            }
        }
    }
}
