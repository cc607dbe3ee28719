/*
 * Describes a Hawk module to embed: which app and page, the page parameters, its size and its
 * data. Both width and height default to WRAP_CONTENT.
 */
package com.torveria.duapp.libs.du_hawk.model

import android.view.ViewGroup
import org.json.JSONObject

open class HawkModuleModel(
    var appId: String = "",
    var pagePath: String = "",
    var pageParams: String = "",
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    var data: String = "",
    var use375: Boolean = false,
) {
    var dataObj: JSONObject? = null

    /**
     * Joins the parts with no separator, so appId "a", pagePath "p" and use375 true give "aptrue".
     */
    open fun getCustomKey(): String {

        return "$appId$pagePath$use375"
    }

    /**
     * Equality compares only appId, pagePath, height, width and data, and ignores pageParams,
     * use375 and dataObj. hashCode uses the same five fields, so equal models hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HawkModuleModel) {
            return false
        }
        return appId == other.appId && pagePath == other.pagePath && height == other.height && width == other.width && data == other.data
    }

    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + pagePath.hashCode()
        result = 31 * result + height
        result = 31 * result + width
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "HawkModuleModel(appId='$appId', pagePath='$pagePath', height=$height, width=$width, data='$data')"
    }

}
