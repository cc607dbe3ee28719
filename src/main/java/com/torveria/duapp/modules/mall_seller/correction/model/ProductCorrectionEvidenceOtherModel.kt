package com.torveria.duapp.modules.mall_seller.correction.model

//其他 证据（补充说明、证据照片）
data class ProductCorrectionEvidenceOtherModel(
        val desc: EvidenceDesc,
        val addPhoto: EvidencePhoto
)
