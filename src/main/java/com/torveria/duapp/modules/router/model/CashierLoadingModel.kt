package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 支付loading数据
 */
@Parcelize
data class CashierLoadingModel(
    //收银台code
    var methodCode: String,
    //显示loading
    var show: Boolean = false,
    //loading类型
    var type: String = "",
    //是否可取消
    var isCancelable: Boolean = false,
    //loading文案信息
    var msg: String = "",
    //指定透明度
    var alpha: Float = 0f,
    //延迟显示时间
    var delay: Long = 0
) : Parcelable
