/*
 * Holds a delivery's cancel status code and an optional failure message.
 */
package com.torveria.duapp.modules.du_mall_common.model

data class DeliveryCancelResultModel(
        var cancelStatus:Int,
        var cancelFailMsg:String?=null
)
