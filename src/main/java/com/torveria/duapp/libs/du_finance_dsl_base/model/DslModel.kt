/*
 * Top-level page model holding floors plus dynamic data; fromCache is its only mutable field.
 */
package com.torveria.duapp.libs.du_finance_dsl_base.model

data class DslModel(
    var fromCache: Boolean,
    val floors: List<Floor>?,
    val homepageRedesignEnabled : Boolean?, //用于标识是否开启首页重构
    val floorKeys: List<String>?, //用于标识组装floor数据的key
    val dynamicdatas: Map<String, Any>?
)
