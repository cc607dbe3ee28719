package com.torveria.duapp.modules.financialstagesdk.model

/*
    绑卡请求参数
 */
data class TransBindCardModel(val signRelateInfoId:Long?=-1L//绑卡变成中间需要的参数
)
