/*
 * Banner entry that holds an image URL and the raw React map it came from. Equality and hash both
 * cover the two fields, so BannerView can skip a rebuild when it gets an equal list.
 */
package com.torveria.duapp.modules.rn.views.banner

import com.facebook.react.bridge.ReadableMap

class BannerModel2 {
    var url: String? = null

    var rawData: ReadableMap? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerModel2) return false

        if (url != other.url) return false
        if (rawData != other.rawData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + (rawData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BannerModel(url=$url, rawData=$rawData)"
    }


}
