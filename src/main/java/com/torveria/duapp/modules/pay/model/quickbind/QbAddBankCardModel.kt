package com.torveria.duapp.modules.pay.model.quickbind

//添加银行卡
class QbAddBankCardModel {
}
