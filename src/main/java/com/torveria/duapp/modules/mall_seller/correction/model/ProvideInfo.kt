/*
 * originalValue copies the constructor's value by default and stays fixed while value is
 * reassigned.
 */
package com.torveria.duapp.modules.mall_seller.correction.model

data class ProvideInfo(var value: String?, val originalValue: String? = value)
