package com.torveria.duapp.modules.pay.model.bankcard

//推荐银行头部
class BlRecommendBankHeaderModel {
}
