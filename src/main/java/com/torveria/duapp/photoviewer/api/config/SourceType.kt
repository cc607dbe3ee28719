package com.torveria.duapp.photoviewer.api.config

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * @Description: 来源
 *
 */
interface SourceType : Parcelable {
    //来源-长按点击弹框
    @Parcelize
    object SaveImgDialog : SourceType

    //其他
    @Parcelize
    object Default : SourceType
}
