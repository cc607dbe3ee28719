/*
 * Lists query process sources; its one constant carries the string product_detail.
 */
package com.torveria.duapp.modules.financialstagesdk.model

enum class QueryProcessSourceEnum(val status: String,val desc:String) {
    PRODUCT_DETAIL (status = "product_detail",desc = "商详页面"),
}
