package com.torveria.duapp.libs.seller_homes.home.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * @description 多账户信息
 **/
@Parcelize
data class SwitchAccount(
    val accessToken: String? = null,//appCode
    val userId: Long? = null,//用户id
    val subIdCard: String? = null,//子身份卡
    val merchantId: Long? = null,//商家的merchantId
    val typeId: Int? = null,//类型  0 常规 1 合同 2 独立小前台 3商家助理 4品牌商 5 海笔 6 小前台 7 采购集货
    val name: String? = null,//备注名
    val icon: String? = null,//头像
    val duToken: String? = null,//执行账户下的token
    val xauthToken: String? = null,//执行账户下的token
): Parcelable
