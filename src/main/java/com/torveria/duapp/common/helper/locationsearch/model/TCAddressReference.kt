/*
 * Optional reference town; TCGeo2AddressResultModel copies only its title as town.
 */
package com.torveria.duapp.common.helper.locationsearch.model

data class TCAddressReference(
    /**
     * 参考的城镇
     */
    val town: TCTown?,
)
