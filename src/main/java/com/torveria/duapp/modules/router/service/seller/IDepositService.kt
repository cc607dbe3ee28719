package com.torveria.duapp.modules.router.service.seller

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Every id and code parameter is nullable, so callers may pass missing values to either page.
 */
interface IDepositService : IProvider {
    /**
     * 跳转到保证金充值页面
     *
     * @param activity 页面所在的Activity
     * @param sellerId 卖家id
     * @param bizId 保证金类型及策略id
     * @param source 来源
     * @param typeCode 保证金类型
     * @param statusCode 保证金冻结状态
     */
    fun openDepositPage(activity: AppCompatActivity, sellerId: String?, bizId: String?, source: String?, typeCode: Int?, statusCode: Int?)

    /**
     * 跳转到合同界面
     *
     * @param activity 页面所在的Activity
     * @param contractId 合同id
     * @param contractName 合同信息
     * @param processOrderId 流程订单id
     */
    fun openDepositAgreement(activity: AppCompatActivity,contractId: String?,contractName: String?,processOrderId: String?)
}
