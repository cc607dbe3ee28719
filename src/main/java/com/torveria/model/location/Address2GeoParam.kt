/*
 * Turns an optional address into a query map for an address lookup, URL-encoding it on request and
 * leaving the key out when the address is null or empty.
 */
package com.torveria.model.location

import kotlin.jvm.JvmField

class  Address2GeoParam: BaseDuSearchParam() {
    @JvmField
    var  address:String? = null

    override fun buildQueryMap(urlEncode: Boolean): Map<String, Any> {
        val mapOf = mutableMapOf<String, Any?>()
        if (!address.isNullOrEmpty()){
            mapOf["address"] = if (urlEncode) encodeParam(address) else address
        }
        return safeMapOf(mapOf)
    }
}
