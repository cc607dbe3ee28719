/*
 * Holds an address form as one MutableStateFlow per FormFieldKey entry, plus a separate list of
 * receiving preferences, and converts between that state and UsersAddressModel. loadFromModel
 * fills the flows from a model, and toAddressModel reads them back into a new model. Both go
 * through getFieldValue and setFieldValue, which look keys up in fieldValues and do nothing for a
 * key with no flow.
 */
package com.torveria.duapp.modules.du_mall_address.vm

import com.torveria.duapp.modules.du_mall_address.model.FormFieldKey
import com.torveria.model.UserAddressPreferenceInfoModel
import com.torveria.model.UsersAddressModel
import kotlinx.coroutines.flow.MutableStateFlow

class AddressFormHolder {
    /**
     * Built once with every FormFieldKey entry, each starting at null; the map is never replaced,
     * so a collector can hold on to a flow.
     */
    val fieldValues = FormFieldKey.entries.associateWith { MutableStateFlow<String?>(null) }

    var receivingPreferences: MutableList<UserAddressPreferenceInfoModel> = mutableListOf()

    fun toAddressModel(): UsersAddressModel {
        return UsersAddressModel().apply {
            this.name = getFieldValue(FormFieldKey.RECIPIENT_NAME)
            this.mobile = getFieldValue(FormFieldKey.PHONE)
            this.countryTelCode = getFieldValue(FormFieldKey.COUNTRY_TEL_CODE)
            this.countryCode = getFieldValue(FormFieldKey.COUNTRY_CODE)
            this.countryName = getFieldValue(FormFieldKey.COUNTRY_NAME)
            this.email = getFieldValue(FormFieldKey.EMAIL)
            this.zipCode = getFieldValue(FormFieldKey.ZIP_CODE)
            this.province = getFieldValue(FormFieldKey.PROVINCE)
            this.provinceCode = getFieldValue(FormFieldKey.PROVINCE_CODE)
            this.city = getFieldValue(FormFieldKey.CITY)
            this.cityCode = getFieldValue(FormFieldKey.CITY_CODE)
            this.district = getFieldValue(FormFieldKey.DISTRICT)
            this.districtCode = getFieldValue(FormFieldKey.DISTRICT_CODE)
            this.street = getFieldValue(FormFieldKey.STREET)
            this.streetCode = getFieldValue(FormFieldKey.STREET_CODE)
            this.newAddress = getFieldValue(FormFieldKey.DETAIL_ADDRESS)
            // DETAIL_ADDRESS fills both newAddress and address, matching loadFromModel, which
            // reads newAddress first and falls back to address.
            this.address = getFieldValue(FormFieldKey.DETAIL_ADDRESS)
            this.tag = getFieldValue(FormFieldKey.TAG)
            // Only the exact text "1" gives 1, so null, "0" or any other string gives 0.
            this.isDefault = if (getFieldValue(FormFieldKey.IS_DEFAULT) == "1") 1 else 0
            // The holder's list object itself is assigned, so later changes to it show in the
            // returned model.
            this.receivingPreferences = this@AddressFormHolder.receivingPreferences
        }
    }

    fun getFieldValue(key: FormFieldKey): String? {
        return fieldValues[key]?.value
    }

    fun loadFromModel(model: UsersAddressModel) {
        setFieldValue(FormFieldKey.RECIPIENT_NAME, model.name)
        // Prefer the real number; a masked mobile is not put into the form
        val phone = if (model.realMobile.isNullOrEmpty()) {
            model.mobile?.let {
                if (!it.startsWith("*")) {
                    it
                } else {
                    null
                }
            }
        } else {
            model.realMobile
        }
        setFieldValue(FormFieldKey.PHONE, phone)
        setFieldValue(FormFieldKey.COUNTRY_TEL_CODE, model.countryTelCode)
        setFieldValue(FormFieldKey.COUNTRY_CODE, model.countryCode)
        setFieldValue(FormFieldKey.COUNTRY_NAME, model.countryName)
        setFieldValue(FormFieldKey.EMAIL, model.email)
        setFieldValue(FormFieldKey.ZIP_CODE, model.zipCode)
        setFieldValue(FormFieldKey.PROVINCE, model.province)
        setFieldValue(FormFieldKey.PROVINCE_CODE, model.provinceCode)
        setFieldValue(FormFieldKey.CITY, model.city)
        setFieldValue(FormFieldKey.CITY_CODE, model.cityCode)
        setFieldValue(FormFieldKey.DISTRICT, model.district)
        setFieldValue(FormFieldKey.DISTRICT_CODE, model.districtCode)
        setFieldValue(FormFieldKey.STREET, model.street)
        setFieldValue(FormFieldKey.STREET_CODE, model.streetCode)
        // A null newAddress falls back to address, but an empty newAddress is kept.
        setFieldValue(FormFieldKey.DETAIL_ADDRESS, model.newAddress ?: model.address)
        setFieldValue(FormFieldKey.TAG, model.tag)
        // Only isDefault == 1 gives "1"; null or any other number gives "0".
        setFieldValue(FormFieldKey.IS_DEFAULT, if (model.isDefault == 1) "1" else "0")

        // Copied so the holder's list is separate from the model's; a null list becomes empty.
        receivingPreferences = model.receivingPreferences?.toMutableList() ?: mutableListOf()
    }

    fun setFieldValue(key: FormFieldKey, value: String?) {
        // MutableStateFlow does not emit when the new value equals the current one.
        fieldValues[key]?.value = value
    }
}
