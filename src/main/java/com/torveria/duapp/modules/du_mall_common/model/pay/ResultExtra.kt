package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * @property jumpPageType 支付成功页后是否跳转，1=赠品类商品跳转，2=走订单延期支付，3=普通成功页，4=我的订单，9标识自定义url
 * @property specifyIdentityFlag 是否支持指定身份发货
 * @property crossGuidModifyOrderRealNamePop 是否在修改订单实名制弹框提示用户可使用跨区姓名进行付款
 * @property crossButtonContent 跨区运单支付按钮前的文字说明
 * @property crossLeftButton 跨区运单支付弹框,左边按钮
 * @property crossRightButton 跨区运单支付弹框,右边按钮
 * @property crossDialogTitle 跨区运单支付弹框,标题
 * @property crossDialogText 跨区运单支付弹框,内容
 * @property payerId 调用方式关联的支付流水ID
 * @property bioPayGuide 免密免拍支付组价需要的参数
 */
@Parcelize
class ResultExtra(
    val jumpPageType: Int = 0,
    val specifyIdentityFlag: Boolean = false,
    val crossGuidModifyOrderRealNamePop: Boolean = false,
    val crossButtonContent: String? = null,
    val crossLeftButton: String? = null,
    val crossRightButton: String? = null,
    val crossDialogTitle: String? = null,
    val crossDialogText: String? = null,
    val payerId: Long = 0L,
    val bioPayGuide: PayLogResultBioPayGuideModel? = null,
    val jumpPageUrl: String? = null,
    val jumpPageTransParams: String? = null
) : Parcelable {
    //*** 自定义链接
    fun isJumpToCustomUrl(): Boolean {
        // Type 9 alone is not enough: if jumpPageUrl is null or empty, this returns false.
        if (jumpPageType == 9 && !jumpPageUrl.isNullOrEmpty()) {
            return true
        }
        return false
    }

    /** 赠品类 */
    fun isGiftOrder(): Boolean {
        return jumpPageType == 1
    }

    /** 跳转订单详情 */
    fun isJumpToOrderDetail(): Boolean {
        return jumpPageType == 4
    }

    /** 大价盘 */
    fun isLargePriceOrder(): Boolean = jumpPageType == 2

    /**
     * Each check matches exactly one jumpPageType. The default 0, and any value other than 1, 2,
     * 3, 4 or 9, matches none of them.
     */
    fun isJumpToSuccessPage():Boolean{
        return jumpPageType == 3
    }
}
