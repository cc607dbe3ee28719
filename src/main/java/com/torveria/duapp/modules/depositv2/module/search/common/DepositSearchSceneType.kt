package com.torveria.duapp.modules.depositv2.module.search.common

/**
 * 入仓 搜索 场景定义
 */
enum class DepositSearchSceneType(
    val scene: Int,
    val searchHint: String,
    val emptyHint: String = "未找到搜索结果",
    val emptyButton: String? = null,
    val searchDynamic: Boolean = false
) {
    // 入仓申请
    DEPOSIT_APPLY_SEARCH(
        1,
        "请输入商品名称/货号",
        "暂无搜索结果，换个关键词试试",
        searchDynamic = true
    ),

    // 指定入仓申请
    DEPOSIT_DESIGNATED_TASK_SEARCH(
        2,
        "请输入商品名称/货号",
        "暂无搜索结果，换个关键词试试",
        searchDynamic = true
    ),

    // 入仓进度
    DEPOSIT_ORDER_SEARCH(
        3,
        "请输入入仓单号/运单号"
    ),

    // 在租管理
    DEPOSIT_MANAGE_SEARCH(
        4,
        "请输入商品货号"
    ),

    // 交付管理
    DEPOSIT_DELIVERY_SEARCH(
        5,
        "请输入入仓单号/运单号"
    ),

    // 退回管理
    DEPOSIT_RETURN_ORDER_SEARCH(
        6,
        "请输入入仓单号/运单号"
    ),

    // 取回管理
    DEPOSIT_RECAPTION_ORDER_SEARCH(
        7,
        "请输入取回单号/运单号"
    ),

    // 强制退回管理
    DEPOSIT_FORCE_RETURN_ORDER_SEARCH(
        8,
        "请输入退回单号/运单号"
    ),

    // 待入仓收藏夹
    DEPOSIT_FOCUS_LIST_SEARCH(
        9,
        "请输入商品货号",
        "暂未加入到收藏夹",
        "搜索添加",
        searchDynamic = false
    ),

    // 竞价交易记录
    BID_ORDER_PAYMENT_SEARCH(
        10,
        "请输入退回单号/运单号"
    ),

    // 竞价尾款待付款
    BID_ORDER_DEPOSIT_AWAITING_PAYMENT_SEARCH(
        11,
        "请输入入仓单号/运单号"
    ),

    // 竞价交易预约待发货
    BID_ORDER_DEPOSIT_AWAITING_SHIPMENT_SEARCH(
        12,
        "请输入入仓单号/运单号"
    ),

    // 寄卖待出价
    BID_ORDER_AWAITING_BID_SEARCH(
        13,
        "请输入商品货号"
    )
}
