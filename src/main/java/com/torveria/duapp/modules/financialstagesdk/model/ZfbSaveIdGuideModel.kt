package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import app.imageurls.ImageUrls
import kotlinx.android.parcel.Parcelize
import app.resource.ResourceStrings

/**
 * 支付宝身份证保存引导配置
 */
@Parcelize
data class ZfbSaveIdGuideModel(
    /**
     * 提示标题
     */
    val title: String? = ResourceStrings.getString(2131755564),
    /**
     * 详情描述
     */
    val desc: String? = ResourceStrings.getString(2131755565),
    /**
     * 按钮文案
     */
    val button: String? = ResourceStrings.getString(2131755566),
    /**
     * 引导图
     */
    val imgGuide: String? = ImageUrls.ZFB_SAVE_ID_GUIDE_URL,
    /**
     * 跳转支付宝地址
     */
    val zfbUri: String? = "alipays://platformapi/startapp?appId=20000227"
) : Parcelable
