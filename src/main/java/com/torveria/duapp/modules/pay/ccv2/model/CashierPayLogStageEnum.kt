package com.torveria.duapp.modules.pay.ccv2.model

/**
 * Entries carry no fields; each is identified only by its name.
 */
enum class CashierPayLogStageEnum(){
    //预咨询 action 处理异常
    BcPreConsultActionError
}
