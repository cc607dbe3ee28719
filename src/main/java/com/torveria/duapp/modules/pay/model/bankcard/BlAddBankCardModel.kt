package com.torveria.duapp.modules.pay.model.bankcard

//添加银行卡
class BlAddBankCardModel {
}
