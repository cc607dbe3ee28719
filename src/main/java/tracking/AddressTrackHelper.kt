package tracking

import android.util.ArrayMap
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

/**
 * Sensor events of the address list pages (AddressManageActivity, AddressListActivity and the
 * list_picker scene items): the same keys as AlBaseSceneItemView.trackClick sends.
 */
object AddressTrackHelper {
    private const val PAGE = "1681"
    private const val BLOCK = "802"

    /** A click on a page button (add, back, ...): block id/title/position are empty there. */
    @JvmStatic
    fun trackClick(
        blockContentId: Any?, blockContentTitle: Any?, blockContentPosition: Any?, contentTitle: CharSequence?,
        buttonTitle: String?, referrerSource: Any?, pageType: Any?, orderNo: String?
    ) {
        val map = ArrayMap<String, Any?>(8)
        map["block_content_id"] = blockContentId?.toString() ?: ""
        map["block_content_title"] = blockContentTitle?.toString() ?: ""
        map["block_content_position"] = blockContentPosition
        map["content_title"] = contentTitle?.toString() ?: ""
        map["button_title"] = buttonTitle ?: ""
        map["referrer_source"] = referrerSource
        map["page_type"] = pageType
        map["order_no"] = orderNo ?: ""
        SensorTracker.track("trade_address_click", PAGE, BLOCK, map)
    }

    @JvmStatic
    fun trackButtonClick(
        blockContentId: Any?, blockContentTitle: Any?, blockContentPosition: Any?, contentTitle: CharSequence?,
        buttonTitle: String?, referrerSource: Any?, pageType: Any?, orderNo: String?
    ) = trackClick(blockContentId, blockContentTitle, blockContentPosition, contentTitle, buttonTitle, referrerSource, pageType, orderNo)

    @JvmStatic
    fun track(
        blockContentId: Any?, blockContentTitle: Any?, blockContentPosition: Any?, contentTitle: CharSequence?,
        buttonTitle: String?, referrerSource: Any?, pageType: Any?, orderNo: String?
    ) = trackClick(blockContentId, blockContentTitle, blockContentPosition, contentTitle, buttonTitle, referrerSource, pageType, orderNo)

    /** A click on an address item's button (edit, ...), with the address and its labels. */
    @JvmStatic
    fun track(
        addressId: Long, address: String?, position: Int, contentTitle: CharSequence?, buttonTitle: String?,
        isDefault: Int, labelInfoList: String?, referrerSource: Any?, pageType: Any?, orderNo: String?
    ) {
        SensorTracker.track("trade_address_click", PAGE, BLOCK, addressMap(
            addressId, address, position, contentTitle, buttonTitle, isDefault, labelInfoList, referrerSource, pageType, orderNo
        ))
    }

    /** An address item shown in the list. */
    @JvmStatic
    fun trackExposure(
        addressId: Long, address: String?, position: Int, contentTitle: CharSequence?, buttonTitle: String?,
        isDefault: Int, labelInfoList: String?, referrerSource: Any?, pageType: Any?, orderNo: String?
    ) {
        SensorTracker.track("trade_address_exposure", PAGE, BLOCK, addressMap(
            addressId, address, position, contentTitle, buttonTitle, isDefault, labelInfoList, referrerSource, pageType, orderNo
        ))
    }

    private fun addressMap(
        addressId: Long, address: String?, position: Int, contentTitle: CharSequence?, buttonTitle: String?,
        isDefault: Int, labelInfoList: String?, referrerSource: Any?, pageType: Any?, orderNo: String?
    ): ArrayMap<String, Any?> {
        val map = ArrayMap<String, Any?>(10)
        map["block_content_id"] = addressId.toString()
        map["block_content_title"] = address ?: ""
        map["block_content_position"] = position
        map["content_title"] = contentTitle?.toString() ?: ""
        map["button_title"] = buttonTitle ?: ""
        map["is_default"] = isDefault
        map["label_info_list"] = labelInfoList
        map["referrer_source"] = referrerSource
        map["page_type"] = pageType
        map["order_no"] = orderNo ?: ""
        return map
    }
}
