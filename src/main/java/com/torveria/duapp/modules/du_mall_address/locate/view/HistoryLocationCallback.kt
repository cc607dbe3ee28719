package com.torveria.duapp.modules.du_mall_address.locate.view

import app.address.picker.AddressConfirmListener
import app.address.picker.AddressPickedListener
import app.dialog.DialogHelper
import com.torveria.duapp.common.helper.locationsearch.GeoAddressCallback
import com.torveria.duapp.modules.du_mall_address.model.PoiSearchHistoryModel
import com.torveria.model.location.GeoAddressResult
import com.torveria.model.location.MapAddressPickerResult
import com.torveria.model.location.PoiInfoModel

/**
 * The reverse geocode of a tapped search-history entry (PoiSearchHistoryView): the stored point,
 * title and address with the looked-up region become the picked address, handed to the host's
 * AddressPickedListener, else to its AddressConfirmListener. The loading shown for the lookup is
 * hidden either way.
 */
class HistoryLocationCallback(
    private val view: PoiSearchHistoryView,
    private val model: PoiSearchHistoryModel,
    private val pickedListener: AddressPickedListener?,
    private val confirmListener: AddressConfirmListener?
) : GeoAddressCallback {

    override fun onSuccess(result: Any?) = onSuccess(result as? GeoAddressResult)

    override fun onSuccess(result: GeoAddressResult?) {
        DialogHelper.hideLoading(view.context)
        val poi = PoiInfoModel(title = model.title, address = model.address, lat = model.lat, lng = model.lng)
        val picked = MapAddressPickerResult(poi, result?.addressComponent)
        if (pickedListener != null) {
            pickedListener.onAddressPicked(picked)
        } else {
            confirmListener?.onAddressConfirmed(picked)
        }
    }

    override fun onFailure(errno: Int, error: String?) {
        DialogHelper.hideLoading(view.context)
    }
}
