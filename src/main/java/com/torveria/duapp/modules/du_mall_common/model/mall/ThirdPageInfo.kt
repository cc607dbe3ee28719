/*
 * Groups display texts, an icon and a web address into a Parcelable value for passing between
 * Android components.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Each property defaults to null, so any of them may be absent.
 */
@Parcelize
data class ThirdPageInfo(
        // 质检成功title
        val successTitle: String? = null,
        // app升级title
        val upgradeTitle: String? = null,
        // 结束图标
        val queEndIcon: String? = null,
        // 质检h5地址
        val h5HrefPadV2: String? = null,
        // 按钮title
        val buttonTitle: String? = null
) : Parcelable
