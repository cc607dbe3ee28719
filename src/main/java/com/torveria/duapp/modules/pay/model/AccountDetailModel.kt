/*
 * Holds the account's settings. Binding checks test for non-empty strings, while password and
 * certification checks compare their Int fields with 1.
 */
package com.torveria.duapp.modules.pay.model

data class AccountDetailModel(
    val isSetLoginPassword: Int,
    var isSetWithdrawPassword: Int,
    var isCertify: Int,
    val bindMobile: String?,
    val trueName: String?,
    val aliPayAccount: String?,
    val bankAccountInfo: CashBankAccountInfo?,
    val aliPasswordFreePayStatus: Int,
) {
    val isBindAliPayAccount: Boolean
        get() = !aliPayAccount.isNullOrEmpty()

    /**
     * Also false when bankAccountInfo is null, because the safe call yields null.
     */
    val isBindBankAccount: Boolean
        get() = !bankAccountInfo?.cardNo.isNullOrEmpty()

    val isBindMobile: Boolean
        get() = !bindMobile.isNullOrEmpty()

    val isSetWithdrawPsd: Boolean
        get() = isSetWithdrawPassword == 1

    /**
     * The JvmName keeps this function's JVM signature apart from the isCertify property getter.
     */
    @JvmName("isCertify_2")
    fun isCertify(): Boolean = this.isCertify == 1
}
