/*
 * Holds one address node from a response. It has a code and name, optional nested children that
 * form a tree, display text and a country code.
 */
package com.torveria.duapp.common.helper.address.model

data class AddressDataResponseModel(
    val child: List<AddressDataResponseModel>? = null,
    //编码
    val code: String? = null,
    //名称
    val name: String? = null,
    //地址
    var addressDesc: String? = "",

    //名称后缀
    var disabledSuffix: String? = "",
    //类型
    val addressType: String? = null,
    //国家码
    val countryCode: String? = null,
)
