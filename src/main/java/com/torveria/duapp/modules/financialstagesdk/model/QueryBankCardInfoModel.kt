/*
 * Holds bank card details returned by a query. Every field is nullable and has a default, so an
 * instance built without a field gets null, card type 1 or cert type 0. The cardTypeName property
 * turns the numeric card type into a localized label.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.R
import app.resource.ResourceStrings

data class QueryBankCardInfoModel(
                                  val cardHolderName: String? = null,
                                  val cardType:Int? = 1,    // 1 储蓄卡 2 信用卡
                                  val cardNo:String? = null,
                                  val phoneNo:String? = null,
                                  val certType:Int? = 0,
                                  val certNo:String? = null,
                                  val bankName: String? = null,
                                  val encryptCardNo:String? = null,
                                  val encryptPhoneNo:String? = null,
                                  val agreementDesc:String? = null,
                                  val agreementList:List<AgreementModel>? = null,
                                  val descriptionContent:FinanceDescriptionContentModel? = null,
                                  ){

    val cardTypeName: String
        get() {
            // Only cardType 2 gives the credit card label. A null, 1 or any other value falls to
            // the debit label, so the default 1 yields du_finance_debitCard.
            return if (cardType == 2) {
                ResourceStrings.getString(R.string.du_finance_creditCard)
            }else {
                ResourceStrings.getString(R.string.du_finance_debitCard)
            }
        }
}
