package com.torveria.duapp.modules.du_mall_common.model

import android.view.View

//退货地址模型（iconRes -> 左上角图标 userName -> 收件人 mobile -> 收件人手机号 address -> 收件人地址 addressId -> 如果是选择地址 所选的地址Id）
data class MallReturnAddressWidgetModel(
        val iconRes: Int, //左上角图片
        var userName: String? = "", //用户名
        var mobile: String? = "", //手机号
        var address: String? = "", //地址
        var addressId: Long = 0, //选择地址时所选的地址Id
        var title: String? = "", //左上角提示文字
        var hint: String? = "", //整个地址框提示文字
        var copyEnable: Boolean = false, //地址是否可以复制
        var selectArrow: Int? = null, //可以选择地址时，显示右边箭头的位置
        var modifyAuth: Int? = 0, //修改权限
        var btnModifyAuth: Int? = null, //修改按钮权限控制
        var showStatus: Int? = 1, //展示状态
        var clickListener: View.OnClickListener? = null, //点击地址框后回调的事件监听
        var orderId: String? = null,
        var spuId: Long? = null,
)
