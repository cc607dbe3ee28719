/*
 * Immutable settings for a size-selection dialog, created by
 * MallUserSizeSelectV2DialogConfigBuilder and read by whatever shows the dialog.
 */
package com.torveria.duapp.modules.router.model

import agreement.AgreementDialogListener

/**
 * Only height has a default, so callers must still pass every nullable field, or use named
 * arguments to skip height.
 */
data class MallUserSizeSelectV2DialogConfig
(

    /**
     * 回传groupIds
     */
    val groupIds: ArrayList<String>,

    /**
     * 选中的尺码
     */
    val size: ArrayList<String>?,

    /**
     * 标题
     */
    val title: String?,

    /**
     * 提交按钮文案
     */
    val submitTxt: String?,

    /**
     * view高度
     */
    val height: Int = 0,


    /**
     * 副标题
     */
    val subTitle: String?,

    /**
     * 是否展示选项框
     */
    val isPublicDisplayShow: Boolean,

    /**
     * 回调
     */
    val callback: AgreementDialogListener?
)
