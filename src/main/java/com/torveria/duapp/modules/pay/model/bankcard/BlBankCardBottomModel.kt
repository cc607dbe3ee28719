package com.torveria.duapp.modules.pay.model.bankcard

//银行卡列表底部
class BlBankCardBottomModel {
}
