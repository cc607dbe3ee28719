/*
 * Pairs the amount to pay with its countdown, and bases equality and hashing on just these two
 * fields.
 */
package com.torveria.duapp.modules.pay.ccv2.model

data class CcPayInfoModel(
    var payAmount: Long,
    var payCountDownModel: CcPayCountDownModel
) : CcBaseModel() {

    override fun hashCode(): Int {
        // Folds the 64-bit amount into an Int the way Long.hashCode does, then mixes in the
        // countdown's hash.
        var result = (payAmount xor (payAmount ushr 32)).toInt()
        result = 31 * result + payCountDownModel.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CcPayInfoModel) return false

        if (payAmount != other.payAmount) return false
        if (payCountDownModel != other.payCountDownModel) return false

        return true
    }

    override fun toString(): String {
        return "CcPayInfoModel(payAmount=$payAmount, payCountDownModel=$payCountDownModel)"
    }

}
