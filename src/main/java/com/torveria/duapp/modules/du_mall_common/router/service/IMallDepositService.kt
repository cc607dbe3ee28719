package com.torveria.duapp.modules.du_mall_common.router.service

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.torveria.duapp.modules.du_mall_common.model.seller.ChangeAddressResult
import com.torveria.model.UsersAddressModel

/**
 * Description : 保证金服务协议
 */
interface IMallDepositService : IProvider {

    /**
     * 保证金提交成功后，根据地址身份组决定的跳转页面
     * @param activity 当前 Activity
     * @param afterSubmitStatus 地址处理状态
     */
    fun openDepositPage(activity: AppCompatActivity, afterSubmitStatus: Int)

    /**
     * 打开保证金地址编辑页面
     * @param activity 当前 Activity
     * @param depositId 保证金单号
     * @param addressId 地址ID
     * @param address 地址数据
     */
    fun editDepositAddress(activity: AppCompatActivity, depositId: String?, addressId: String?, address: UsersAddressModel)

    /**
     * 提交保证金地址
     * @param activity 当前 Activity
     * @param depositId 保证金单号
     * @param address 地址数据
     */
    fun submitDepositAddress(activity: AppCompatActivity, depositId: String?, address: UsersAddressModel)

    /**
     * 更换保证金回收地址
     * @param activity 当前 Activity
     * @param depositId 保证金单号
     * @param orderId 订单号
     * @param addressId 地址ID
     * @param address 地址数据
     * @param source 来源
     * @param callback 结果回调
     */
    fun changeDepositAddress(
        activity: AppCompatActivity,
        depositId: String,
        orderId: String,
        addressId: String,
        address: UsersAddressModel,
        source: String,
        callback: (ChangeAddressResult) -> Unit
    )

    /**
     * 打开保证金详情页
     * @param context 上下文
     * @param depositId 单号ID
     * @param orderId 订单ID
     */
    fun openDepositDetail(context: Context, depositId: Long?, orderId: Long?)
}
