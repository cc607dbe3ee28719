/*
 * Holds one deposited item's warehouse, goods, quality and verification data for a manage screen,
 * plus mutable view state kept in the class body. Body properties are left out of the data-class
 * equals, hashCode, toString and copy, so copy() resets them to their defaults.
 */
package com.torveria.duapp.modules.depositv2.module.manage.model

import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel

/**
 * Every constructor parameter except iconUrl has a default, so iconUrl must always be passed, even
 * as null; qty defaults to 1.
 */
data class DepositMFSManageModel(
    val warehouseName: String? = null,
    val warehouseCode: String? = null,
    val uniqueCode: String? = null,
    val skuId: Long = 0L,
    val spec: String? = null,
    val qty: Int = 1,
    val goodsArticleNumber: String? = null,
    val goodsTitle: String? = null,
    val goodsPic: String? = null,
    val qualityLevel: String? = null,
    val qualityLevelName: String? = null,
    val qualityLevelTitle: String? = null,
    val flawDetailDesc: String? = null,
    val defectivePics: List<String>? = null,
    val buttonList: List<OrderButtonModel>? = null,
    val expirationDateRemark: String? = null,
    val sn: String? = null,
    val qualityRemark: String? = null,
    val verifyBubbleTips: String? = null,
    val verifyOrderNo: String? = null,
    val verifyStatusButton: QualityButtonModel? = null,
    val verificationStatusRemark: String? = null,
    val stockInfo: String? = null,
    val type: Int = 0,
    val goodsTitleTagList: List<String>? = null,
    val entryOrderCode: String? = null,
    val entryOrderCodeType: Int? = null,
    val source: String? = null,
    val iconUrl: String?
) {
    /**
     * 报错提示文案
     */
    var errorHint: String? = null

    /**
     * 是否选中
     */
    var isSelected: Boolean = false

    /**
     * 是否可选中
     */
    var enableSelected = true

    /**
     * Stays null until assigned, and copy() does not carry it over.
     */
    var payVerifyPop: DialogModel? = null

    /**
     * Stays null until assigned, like payVerifyPop.
     */
    var cancelPop: DialogModel? = null

    /**
     * 是否展开详情
     */
    var isExpanded = false
}
