/*
 * Describes one selectable sales channel: its code, explanatory text, name, text colour and a
 * selected flag. All fields are var, and equals and hashCode read every one of them. Toggling
 * selected therefore changes both, so an item mutated while it sits in a hash set or map key can
 * no longer be found.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SuggestChannelInfoModel(
    var channelCode: Int,
    /**
     * 渠道说明
     */
    var channelTxt: String? = null,
    /**
     * 渠道名称
     */
    var channelName: String? = null,
    /**
     * 渠道描述文字颜色
     */
    var channelTxtColor: String? = null,
    /**
     * true 表示选中
     */
    var selected: Boolean
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestChannelInfoModel) return false
        if (channelCode != other.channelCode) return false
        if (channelTxt != other.channelTxt) return false
        if (channelName != other.channelName) return false
        if (channelTxtColor != other.channelTxtColor) return false
        return selected == other.selected
    }

    /**
     * Fields fold in with multiplier 31 in declaration order, and null texts count as 0.
     */
    override fun hashCode(): Int {
        var result = channelCode
        result = 31 * result + (channelTxt?.hashCode() ?: 0)
        result = 31 * result + (channelName?.hashCode() ?: 0)
        result = 31 * result + (channelTxtColor?.hashCode() ?: 0)
        result = 31 * result + selected.hashCode()
        return result
    }
}
