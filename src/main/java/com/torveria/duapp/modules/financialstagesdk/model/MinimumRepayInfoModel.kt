/*
 * Carries minimum-repayment data: outstanding principal and fees, repayment and penalty amounts,
 * and tip texts.
 */
package com.torveria.duapp.modules.financialstagesdk.model

/**
 * All fields have defaults, so it can be built with no arguments.
 */
data class MinimumRepayInfoModel(
    val notPreSettle: Boolean = false,  //是否支持预结清
    val outstandingPrincipal: Long? = null,        //总欠款
    val outstandingFeeAmount: Long? = null,        //总费用
    val repayBillTip: String? = null,              //还款提示
    val feeTip: String? = null,                    //还费提示
    val repayAmount: Long? = null,                 //还款金额
    val penaltyAmount: Long? = null                //罚金
)
