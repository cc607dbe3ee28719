/*
 * Mutable, all-nullable address parts from nation down to street, copied field by field into other
 * models.
 */
package com.torveria.duapp.common.helper.locationsearch.model

data class TCAddressComponent(
    /**
     * 国家
     */
    var nation: String?,
    /**
     * 省/直辖市
     */
    var province: String?,
    /**
     * 市
     */
    var city: String?,
    /**
     * 区
     */
    var district: String?,
    /**
     * 街道/镇
     */
    var street: String?,
)
