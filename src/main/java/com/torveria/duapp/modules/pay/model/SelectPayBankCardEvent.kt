package com.torveria.duapp.modules.pay.model

import com.torveria.duapp.common.event.SCEvent

/*      
* Desc: 选中银行卡 通知
*/
class SelectPayBankCardEvent(val bankCardId: Long, val bindCard: Boolean = false) : SCEvent()
