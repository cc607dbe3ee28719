package com.torveria.duapp.modules.du_mall_common.model.product

/**
 * 优惠信息
 */
data class PdDiscountInfoModel(
    /**
     * 标题
     */
    val title: String? = null,
    
    /**
     * 标签
     */
    val label: String? = null,

    /**
     * 原价
     */
    val originAmt: Long = 0L,
    /**
     * 优惠价
     */
    val discountAmt: Long = 0L,
    val type: Int = 0,
    val discountNo: String? = null,
    
    val startTime: Long = 0L,
    val expireTime : Long = 0L,
    /**
     * 规则描述
     */
    val ruleDescription: List<String>? = null, 
  
    /**
     * 新用户标签
     */
    val newUserLabel : Boolean? = null, 
    
    var timeThreshold: Int = 0, 

    @Transient
    val deadLineElapsedRealtime: Long = 0L
    )
