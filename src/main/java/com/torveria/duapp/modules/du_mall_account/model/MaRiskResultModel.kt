/*
 * Holds the outcome of a risk verification check: status, token and failure copy.
 */
package com.torveria.duapp.modules.du_mall_account.model

class MaRiskResultModel {
    //验证状态 1:验证成功 2:验证失败
    var verifyStatus: Int? = null
        /**
         * Private setters let outside code read these values but never assign them.
         */
        private set
    //验证成功后返回的token
    var verifyToken: String? = null
        private set
    //验证失败时候的按钮跳转链接
    var withdrawActionHref: String? = null
        private set
    //验证失败时候的文案
    var withdrawNotice: String? = null
        private set

    /**
     * The empty companion lets extension functions be declared on MaRiskResultModel.Companion.
     */
    companion object
}
