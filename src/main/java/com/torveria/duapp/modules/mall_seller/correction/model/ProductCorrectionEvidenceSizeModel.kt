package com.torveria.duapp.modules.mall_seller.correction.model

//尺码 证据（补充说明、正品证明）
data class ProductCorrectionEvidenceSizeModel(
        val desc: EvidenceDesc,
        val addPhoto: EvidencePhoto
)
