package com.torveria.duapp.modules.mall_seller.correction.model

//申诉信息(商品名称、货号条码、发售价)
data class ProductCorrectionProvideInfoModel(
        var name: ProvideInfo,
        var sellPrice: ProvideInfo,
        var articleNumber: ProvideInfo
)
