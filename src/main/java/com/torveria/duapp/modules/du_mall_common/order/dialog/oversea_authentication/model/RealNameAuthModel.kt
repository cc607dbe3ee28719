package com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import kotlinx.android.parcel.Parcelize

/**
 * 认证弹框model
 */
@Parcelize
@IsNotNetModel
data class RealNameAuthModel(
    val onPayerIdChange : ((Long, String) -> Unit)? = null, //更改了身份证、姓名触发回调
    val onDialogClose : (() -> Unit)? = null, // 弹框关闭的回调
    val clickTrack : ((String) -> Unit)? = null, //点击事件埋点
    val itemDialogClickTrack : ((String, String) -> Unit)? = null,// 二级弹框的点击事件埋点
    val itemDialogExpose : ((String) -> Unit)? = null, //二级弹框的曝光埋点
    val itemDialogResume : (() -> Unit)? = null //二级弹框关闭的通知
) : Parcelable
