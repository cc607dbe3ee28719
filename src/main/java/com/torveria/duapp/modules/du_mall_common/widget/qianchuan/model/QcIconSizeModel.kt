package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 标题图标 (the title icon of a ranking entry). No field of it is read on the client yet.
 */
@Parcelize
class QcIconSizeModel : Parcelable
