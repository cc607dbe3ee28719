/*
 * Holds one user's account snapshot as a Parcelable so it can travel in Android Bundles or
 * Intents. The snapshot covers balances, coin and coupon counts, withdrawal status, and optional
 * loan, bank-card, certification and pop-up sections. Only the primary-constructor properties are
 * parcelled, and the optional sections stay null when absent.
 */
package com.torveria.duapp.modules.du_mall_account.model

import android.os.Parcelable
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel
import kotlinx.android.parcel.Parcelize

/**
 * This is a plain class, not a data class, so equality is by reference and there is no generated
 * copy. Non-default parameters such as shoppingGuideBalance follow the nullable defaults, so a
 * caller that skips a default must name the later arguments.
 */
@Parcelize
class MaUsersAccountModel(var totalBalance:Long, //总余额
                          var cashBalance:Long,
                          var cashFreezeBalance:Long,
                          var cashTotalBalance:Long,
                          var coinBalance:Int, //可用du币
                          var withdrawLimit:Long,
                          var redPacketBalance:Long, //红包账户余额
                          var couponNum:Long,
                          var allowanceBalance:Long,
                          var withdrawStatus: Int,
                          var lemonBalance: Long,
                          var lemonCashBalance: Long,
                          var weChatCashBalance: Long,
                          var weChatCashFreezeBalance: Long,
                          var weChatCashTotalBalance: Long,
                          var flag: Boolean,
                          var bountyInfo: MaBountyInfo? = null,
                          var consumerLoanEntrance: CashLoanInfo? = null,
                          val merchantLoanEntrance: CashLoanInfo? = null,
                          val pCashLoanEntrance: PLoanEntranceInfo? = null,
                          //银行卡信息
                          var bankCardsPayInfo: BankCardsPayInfo? = null,
                          var shoppingGuideBalance: Long,
                          var shopGuideAccExit: Boolean,
                          var recommendBankDiscount: Int,
                          val cardBalanceInfo: CardBalanceInfo? = null,
                          val userCertifyDTO: UserCertifyDTO? = null,
                          val finPopWindow: FinancePopWindowModel? = null) : Parcelable{
}
