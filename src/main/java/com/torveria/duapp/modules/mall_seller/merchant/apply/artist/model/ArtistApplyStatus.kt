/*
 * Maps each application stage to the integer code stored in its status field.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist.model

/**
 * 申请状态
 */
enum class ArtistApplyStatus(val status: Int) {

    /**
     * Declaration order does not follow the codes: 30 and 20 come after 40, so ordinal cannot
     * stand in for status.
     */
    UN_APPLY(0),            //用户未申请

    UNDER_REVIEW(10),       //提交申请，审核中

    SUCCESSFUL_REVIEW(40),  //审核成功

    REVIEW_REJECTED(30),    //审核被驳回

    DEPOSIT(20)             //审核通过，缴纳保证金

}
