/*
 * Holds optional theme strings (colours, a tip, an image URL) for the cash loan screen; each field
 * defaults to null.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.model

data class CashLoanThemeModel(
    var loanSubjectColor:String?=null,//授信额度颜色
    var safeTip:String?=null,//安全提示
    var uncheckedBox:String?=null,  //未选中颜色
    var checkedBox:String?=null,//选中颜色
    var faceSimple:String?=null//刷脸简单图url
)
