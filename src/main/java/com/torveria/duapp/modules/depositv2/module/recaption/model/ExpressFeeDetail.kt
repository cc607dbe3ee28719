package com.torveria.duapp.modules.depositv2.module.recaption.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 批量取回确认页的快递费明细（页面只透传，不读取其中字段）
 */
@Parcelize
class ExpressFeeDetail : Parcelable
