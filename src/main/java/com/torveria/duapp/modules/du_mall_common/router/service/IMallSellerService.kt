/*
 * ARouter provider that builds seller delivery UI for its callers: a pickup fragment made from an
 * id and an untyped list of view items, and a time dialog that reports choices through its
 * listener. It also opens a seller page.
 */
package com.torveria.duapp.modules.du_mall_common.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.torveria.duapp.modules.du_mall_common.model.AppointExpressTimeCommonModel
import com.torveria.duapp.modules.seller_order.module.delivery.dialog.AppointExpressTimerDialog
import com.torveria.duapp.modules.seller_order.module.delivery.fragment.AppointExpressSelectListener
import com.torveria.duapp.modules.seller_order.module.delivery.fragment.AppointPickUpFragment

/**
 * description: 商家中心服务接口
 */
interface IMallSellerService : IProvider {
    /**
     * 创建派单相关面板
     */
    fun createAppointPickUpFragment(id: String, appointViewItems: ArrayList<*>): AppointPickUpFragment

    /**
     * 创建预约时间弹窗
     */
    fun createAppointExpressTimerDialog(
        model: AppointExpressTimeCommonModel,
        listener: AppointExpressSelectListener
    ): AppointExpressTimerDialog

    /**
     * Opens the page for sellerId from the given context and gives the caller no result back.
     */
    fun openSellerPage(context: Context, sellerId: String)
}
