package com.torveria.duapp.modules.depositv2.module.manage.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *@NAME DepositAlterInfoModel
 *@Description 保证金告警条Model
 */
@Parcelize
class DepositAlterInfoModel(
    var isPopup: Boolean = false,
    var title: String? = null, //标题
    var contents: String? = null, //正文
    var cancelButtonText: String? = null, //取消按钮
    var topUpButtonText: String? = null //充值按钮
) : Parcelable
