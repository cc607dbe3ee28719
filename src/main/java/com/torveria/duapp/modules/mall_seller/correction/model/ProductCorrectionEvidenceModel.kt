package com.torveria.duapp.modules.mall_seller.correction.model

//商品错误 证据（正品证明、关联订单号、补充说明）
data class ProductCorrectionEvidenceModel(
        val desc: EvidenceDesc,
        val addPhoto: EvidencePhoto
)
