package com.torveria.duapp.modules.du_mall_common.model.order

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import kotlinx.android.parcel.Parcelize

/**
 * 本地数据用
 */
@IsNotNetModel
@Parcelize
data class LocalPictureAndVideoInfo(
    val title: String?,  //标题
    val type: Int,
    val url: String?,    //路径
    val desc: String?,   //描述
    val needBackgroundColor: Boolean?,
    val videoResultInfo: InspectionVideoModel?
) : Parcelable {

    // UI selection state; not part of equals/copy and not parceled
    var isSelected: Boolean = false

    /**
     * Empty, but it lets extension functions be declared on the companion and called through the
     * class name.
     */
    companion object
}
