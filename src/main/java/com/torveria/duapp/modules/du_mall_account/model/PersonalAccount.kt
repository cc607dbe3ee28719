/*
 * Holds one account's balances, status and the text and navigation targets used to show it, with
 * every field fixed after construction except the two grouping fields.
 */
package com.torveria.duapp.modules.du_mall_account.model

/**
 * Every property has a default, so an instance can be built with no arguments; the two var
 * grouping fields can be changed later and, as constructor properties, count in equals, hashCode
 * and copy.
 */
data class PersonalAccount(
    /**
     * 用户ID
     */
    val userId: String? = null,
    /**
     * 账户类型
     */
    val accountType: String? = null,
    /**
     * 企业主体类型
     */
    val companyRole: String? = null,
    /**
     * 账户子类
     */
    val subAccountType: String? = null,
    /**
     * 总余额
     */
    val totalBal: Long = 0,

    /**
     * 可用余额
     */
    val availableBal: Long = 0,
    /**
     * 冻结金额
     */
    val freezeBal: Long = 0,

    /**
     * 账户状态
     */
    val status: Int = 0,

    /**
     * 入账说明
     */
    val title: String? = null,

    /**
     * 入账状态
     */
    val incomingStatus: Int = 0,

    /**
     * 入账状态文案
     */
    val incomingContent: String? = null,

    /**
     * 副标题文案
     */
    val subTitle: String? = null,


    /**
     * 是否展示底部明细
     */
    val showDetailFlag: Boolean = false,

    /**
     * 进入明细Action
     */
    val action: String? = null,

    /**
     * 明细跳转的path
     */
    val detailPath: String? = null,

    /**
     * 明细跳转的action
     */
    val detailAction: String? = null,
    var isGroupHead: Boolean = false,
    var groupTitle: String? = null
)
