/*
 * Account detail record; all fields are mutable with defaults, so a no-argument instance is
 * possible.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class MaUsersAccountDetailModel(
    /** 标题 */
    var title: String? = null,
    /** 副标题 */
    var subTitle: String? = null,
    var status: Int = 0,
    /** 交易金额 */
    var cashAmount: Long = 0L,
    /** 格式化展示时间 */
    var formatTime: String? = null,
    /** 明细id */
    var detailId: Long? = null,
    /** 收支标记 */
    var flowType: String? = null,
    /** 流水类目 */
    var flowSubject: String? = null,
    /** 流水类目细则 */
    var flowSubjectType: String? = null,
    var bizNo: String? = null,
) {
    /**
     * Empty companion object; extension functions can target MaUsersAccountDetailModel.Companion.
     */
    companion object
}
