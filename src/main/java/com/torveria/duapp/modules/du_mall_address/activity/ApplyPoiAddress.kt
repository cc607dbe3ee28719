/*
 * Fills the address form from a picked place. The region config is refreshed for the province
 * first, and nothing changes if that returns false; then the region fields are filled and the
 * detail text is set.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import com.torveria.model.location.AddressComponentModel
import com.torveria.model.location.PoiInfoModel

suspend fun AddressEditActivityV2.applyPoiAddress(
    addressComponentModel: AddressComponentModel,
    poiItem: PoiInfoModel
) {
    val province = addressComponentModel.province
    if (!addressViewModel.refreshConfig(null, null, province)) {
        return
    }
    val city = addressComponentModel.city
    val district = addressComponentModel.district
    val town = addressComponentModel.town
    fillAddressFields(province, null, city, null, district, null, town, null, true, null, null)
    // Each region name is cut wherever it appears; a null name counts as empty and leaves the text
    // as it is, so "ProvCityX Rd 5" plus title "Tower" gives "X Rd 5Tower".
    val detailAddress = poiItem.address.orEmpty()
        .replace(town.orEmpty(), "")
        .replace(district.orEmpty(), "")
        .replace(city.orEmpty(), "")
        .replace(province.orEmpty(), "")
    val addressDetail = detailAddress + poiItem.title.orEmpty()
    this.detailItemView?.setTextAndFocusEnd(addressDetail)
}
